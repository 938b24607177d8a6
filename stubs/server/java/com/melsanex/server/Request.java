// Stand-in for the app's backend server (test code): the fields of one request.
package com.melsanex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The "data" object of a signed request, or the text parts and files of a multipart one.
 * Absent fields read as ""; numbers and strings are both read as text.
 */
public class Request {

    private final JsonObject data;
    private final Map<String, Store.StoredFile> files;

    public Request(JsonObject data, Map<String, Store.StoredFile> files) {
        this.data = data;
        this.files = files == null ? new HashMap<String, Store.StoredFile>() : files;
    }

    public boolean has(String key) {
        JsonElement e = data.get(key);
        return e != null && !e.isJsonNull();
    }

    public String get(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        return e.toString();
    }

    public int getInt(String key, int def) {
        try {
            return (int) Double.parseDouble(get(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Store.StoredFile file(String name) {
        return files.get(name);
    }
}
