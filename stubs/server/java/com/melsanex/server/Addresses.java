// Stand-in for the app's backend server (test code): the customer's addresses (app_address).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Addresses are rows of the "addresses" table: ADDRESS_ID, APPUSER_ID, USERNAME, PHONE, MER_NAME,
 * PROV/CITY/COUNTY (region codes of the app's address.json) with their *_NAME from the "regions"
 * table, DETAIL_ADDRESS, IS_DEFAULT ("1"/"0"), STATUS, CREATETIME. A user's first address is the
 * default; making one the default clears the others; removing the default makes the newest
 * remaining one the default.
 */
public class Addresses implements Area {

    private static final String[] FIELDS = {"ADDRESS_ID", "APPUSER_ID", "USERNAME", "PHONE", "MER_NAME", "PROV",
            "PROV_NAME", "CITY", "CITY_NAME", "COUNTY", "COUNTY_NAME", "DETAIL_ADDRESS", "IS_DEFAULT", "STATUS",
            "CREATETIME"};

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_address/getList.do", this::list);
        server.on("app_address/add.do", this::add);
        server.on("app_address/update.do", this::update);
        server.on("app_address/delete.do", this::delete);
        server.on("app_address/getInfo.do", this::info);
        server.on("app_address/updateDefault.do", this::updateDefault);
    }

    /**
     * An address as the Addresslistbean.
     */
    static Map<String, Object> bean(Map<String, Object> address) {
        return Store.pick(address, FIELDS);
    }

    /**
     * The user's default address, or null.
     */
    static Map<String, Object> defaultOf(Store store, String userId) {
        for (Map<String, Object> address : store.where("addresses", "APPUSER_ID", userId)) {
            if (Store.str(address, "IS_DEFAULT").equals("1")) {
                return address;
            }
        }
        return null;
    }

    /**
     * The user's address ADDRESS_ID, or null when it is not theirs.
     */
    private Map<String, Object> mine(Request r) {
        Map<String, Object> address = store.find("addresses", "ADDRESS_ID", r.get("ADDRESS_ID"));
        if (address == null || !Store.str(address, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            return null;
        }
        return address;
    }

    private void makeDefault(Map<String, Object> address) {
        for (Map<String, Object> other : store.where("addresses", "APPUSER_ID", Store.str(address, "APPUSER_ID"))) {
            other.put("IS_DEFAULT", other == address ? "1" : "0");
        }
    }

    /**
     * The default first, then the newest first; paged.
     */
    private Map<String, Object> list(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> address : store.where("addresses", "APPUSER_ID", r.get("APPUSER_ID"))) {
            rows.add(bean(address));
        }
        Collections.reverse(rows);
        List<Map<String, Object>> ordered = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (Store.str(row, "IS_DEFAULT").equals("1")) {
                ordered.add(row);
            }
        }
        for (Map<String, Object> row : rows) {
            if (!Store.str(row, "IS_DEFAULT").equals("1")) {
                ordered.add(row);
            }
        }
        return Answers.page("成功", ordered, r);
    }

    /**
     * The fields of the form into the address, region names looked up by code.
     */
    private void fill(Map<String, Object> address, Request r) {
        for (String key : new String[]{"USERNAME", "PHONE", "MER_NAME", "DETAIL_ADDRESS"}) {
            address.put(key, r.get(key));
        }
        for (String key : new String[]{"PROV", "CITY", "COUNTY"}) {
            Map<String, Object> region = store.find("regions", "REGION_ID", r.get(key));
            address.put(key, r.get(key));
            address.put(key + "_NAME", region == null ? r.get(key) : Store.str(region, "AREANAME"));
        }
    }

    private Map<String, Object> add(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("ADDRESS_ID", store.nextId());
        address.put("APPUSER_ID", r.get("APPUSER_ID"));
        fill(address, r);
        address.put("IS_DEFAULT", "0");
        address.put("STATUS", "1");
        address.put("CREATETIME", store.now());
        boolean first = store.where("addresses", "APPUSER_ID", r.get("APPUSER_ID")).isEmpty();
        store.table("addresses").add(address);
        if (first || r.get("IS_DEFAULT").equals("1")) {
            makeDefault(address);
        }
        return Answers.ok("添加成功", null);
    }

    /**
     * Stores the form as sent, IS_DEFAULT included: "1" makes it the default, "0" leaves the user
     * without a default when it was the default.
     */
    private Map<String, Object> update(Request r) {
        Map<String, Object> address = mine(r);
        if (address == null) {
            return Answers.fail("1", "地址不存在");
        }
        fill(address, r);
        if (r.get("IS_DEFAULT").equals("1")) {
            makeDefault(address);
        } else {
            address.put("IS_DEFAULT", "0");
        }
        return Answers.ok("修改成功", null);
    }

    private Map<String, Object> delete(Request r) {
        Map<String, Object> address = mine(r);
        if (address == null) {
            return Answers.fail("1", "地址不存在");
        }
        store.table("addresses").remove(address);
        List<Map<String, Object>> left = store.where("addresses", "APPUSER_ID", r.get("APPUSER_ID"));
        if (Store.str(address, "IS_DEFAULT").equals("1") && !left.isEmpty()) {
            makeDefault(left.get(left.size() - 1));
        }
        return Answers.ok("删除成功", null);
    }

    private Map<String, Object> info(Request r) {
        Map<String, Object> address = mine(r);
        if (address == null) {
            return Answers.fail("1", "地址不存在");
        }
        return Answers.ok("成功", bean(address));
    }

    private Map<String, Object> updateDefault(Request r) {
        Map<String, Object> address = mine(r);
        if (address == null) {
            return Answers.fail("1", "地址不存在");
        }
        makeDefault(address);
        return Answers.ok("设置成功", null);
    }
}
