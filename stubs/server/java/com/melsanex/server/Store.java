// Stand-in for the app's backend server (test code): the state, in memory.
package com.melsanex.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Named tables of rows (JSON-like maps, values mostly strings), single config values, SMS codes
 * by phone and files by relative path. The seed file fills the catalogue tables, the config and
 * the pages. Tables in use: users, infos, orders, orderEquipments, orderFaults, bankCards and the
 * seed ones (banners, equipmentTypes, equipments, faults, serviceMoney, goodTypes, goods,
 * goodBrands, texts, aboutUs, invoiceContents, merchatTypes, bankBins, regions).
 */
public class Store {

    public static class StoredFile {
        public final String name;
        public final String type;
        public final byte[] bytes;

        public StoredFile(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    final Map<String, String> config = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private long lastId = 1000;

    @SuppressWarnings("unchecked")
    void load(InputStream seed) {
        JsonObject root = new Gson().fromJson(new InputStreamReader(seed, Charset.forName("UTF-8")), JsonObject.class);
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<Map<String, Object>> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(gson.fromJson(row, LinkedHashMap.class));
                }
            } else if (e.getKey().equals("config")) {
                for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) {
                    config.put(c.getKey(), c.getValue().getAsString());
                }
            } else if (e.getKey().equals("pages")) {
                for (Map.Entry<String, JsonElement> p : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(p.getKey(), new StoredFile(p.getKey(), "text/html; charset=UTF-8",
                            p.getValue().getAsString().getBytes(Charset.forName("UTF-8"))));
                }
            }
        }
    }

    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /**
     * The first row of the table whose key equals value, or null.
     */
    public Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : table(table)) {
            if (str(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The rows of the table whose key equals value, in table order.
     */
    public List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (str(row, key).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public String config(String key) {
        String value = config.get(key);
        return value == null ? "" : value;
    }

    public String nextId() {
        lastId++;
        return String.valueOf(lastId);
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }

    /**
     * A row's value as text, "" when absent.
     */
    public static String str(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * A new row with the given keys of row, each as text ("" when absent).
     */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, str(row, key));
        }
        return out;
    }

    /**
     * The rows ordered by their numeric SORT field (stable).
     */
    public static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(number(str(a, "SORT")), number(str(b, "SORT")));
            }
        });
        return out;
    }

    public static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
