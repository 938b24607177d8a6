// Stand-in for the app's backend server (test code): texts, about us, brands and repair types.
package com.melsanex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The agreement texts (app_text, by CATEGORY), the contact of "about us" per identity
 * (app_about_us, CATEGORY "1" customer, "2" master) and the brand / repair-type dictionary
 * (app_good_brand, CATEGORY "1" brands, "2" repair types): global rows have APPUSER_ID "0", rows a
 * master adds are seen by that master only.
 */
public class Content implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_text/getInfo.do", this::text);
        server.on("app_about_us/getInfo.do", this::aboutUs);
        server.on("app_good_brand/getList.do", this::brands);
        server.on("app_good_brand/add.do", this::addBrand);
    }

    private Map<String, Object> text(Request r) {
        Map<String, Object> text = store.find("texts", "CATEGORY", r.get("CATEGORY"));
        if (text == null) {
            return Answers.fail("1", "内容不存在");
        }
        return Answers.ok("成功", Store.pick(text, "CONTENT"));
    }

    private Map<String, Object> aboutUs(Request r) {
        Map<String, Object> about = store.find("aboutUs", "CATEGORY", r.get("CATEGORY"));
        if (about == null) {
            return Answers.fail("1", "内容不存在");
        }
        return Answers.ok("成功", Store.pick(about, "ABOUT_US_ID", "LOGO", "PHONE", "E_MAIL", "SORT", "CREATETIME",
                "STATUS", "CATEGORY"));
    }

    /**
     * The active global rows of the CATEGORY and the user's own, in table order.
     */
    private List<Map<String, Object>> visible(String category, String appuserId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.where("goodBrands", "CATEGORY", category)) {
            String owner = Store.str(row, "APPUSER_ID");
            if (Store.str(row, "STATUS").equals("1") && (owner.equals("0") || owner.equals(appuserId))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Map<String, Object> brands(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : visible(r.get("CATEGORY"), r.get("APPUSER_ID"))) {
            rows.add(Store.pick(row, "GOOD_BRAND_ID", "GOOD_BRAND_NAME", "APPUSER_ID", "CREATETIME", "STATUS",
                    "CATEGORY"));
        }
        return Answers.list("成功", rows);
    }

    private Map<String, Object> addBrand(Request r) {
        String name = r.get("GOOD_BRAND_NAME").trim();
        for (Map<String, Object> row : visible(r.get("CATEGORY"), r.get("APPUSER_ID"))) {
            if (Store.str(row, "GOOD_BRAND_NAME").equals(name)) {
                return Answers.fail("1", "该名称已存在");
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("GOOD_BRAND_ID", store.nextId());
        row.put("GOOD_BRAND_NAME", name);
        row.put("APPUSER_ID", r.get("APPUSER_ID"));
        row.put("CREATETIME", store.now());
        row.put("STATUS", "1");
        row.put("CATEGORY", r.get("CATEGORY"));
        store.table("goodBrands").add(row);
        return Answers.ok("添加成功", null);
    }
}
