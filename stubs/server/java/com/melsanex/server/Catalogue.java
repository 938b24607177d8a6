// Stand-in for the app's backend server (test code): catalogue lists from the seed.
package com.melsanex.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Banners, equipment types, goods types and goods.
 */
public class Catalogue implements Area {

    private Store store;
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        store = server.store();
        server.on("app_banner/getList.do", this::banners);
        server.on("app_equipment_type/getList.do", this::equipmentTypes);
        server.on("app_good_type/getList.do", this::goodTypes);
        server.on("app_good/getList.do", this::goods);
    }

    /**
     * The active banners of a home (TYPE "1" customer, "2" master) by SORT. A CATEGORY "2" banner
     * opens its URL, so a relative URL is made absolute on this server.
     */
    private Map<String, Object> banners(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Store.sorted(store.where("banners", "TYPE", r.get("TYPE")))) {
            if (Store.str(row, "STATUS").equals("1")) {
                Map<String, Object> banner = Store.pick(row, "BANNER_ID", "PIC", "BANNER_NAME", "URL", "CATEGORY",
                        "TYPE", "CONTENT", "CREATETIME", "STATUS", "SORT");
                if (banner.get("CATEGORY").equals("2") && !Store.str(banner, "URL").startsWith("http")) {
                    banner.put("URL", server.root() + banner.get("URL"));
                }
                rows.add(banner);
            }
        }
        return Answers.list("成功", rows);
    }

    private Map<String, Object> equipmentTypes(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Store.sorted(store.table("equipmentTypes"))) {
            rows.add(Store.pick(row, "EQUIPMENT_TYPE_ID", "EQUIPMENT_TYPE_NAME", "PIC", "SORT", "CREATETIME", "STATUS",
                    "IS_OTHER"));
        }
        return Answers.list("成功", rows);
    }

    /**
     * Every goods type; the GOOD_TYPE_ID and paging the screens send do not narrow it.
     */
    private Map<String, Object> goodTypes(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Store.sorted(store.table("goodTypes"))) {
            rows.add(Store.pick(row, "GOOD_TYPE_ID", "GOOD_TYPE_NAME", "CREATETIME", "STATUS"));
        }
        return Answers.list("成功", rows);
    }

    /**
     * The goods of one type by SORT, paged.
     */
    private Map<String, Object> goods(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Store.sorted(store.where("goods", "GOOD_TYPE_ID", r.get("GOOD_TYPE_ID")))) {
            rows.add(good(row));
        }
        return Answers.page("成功", rows, r);
    }

    /**
     * A goods row as the goodListbean, with its type's name.
     */
    private Map<String, Object> good(Map<String, Object> row) {
        Map<String, Object> good = Store.pick(row, "GOOD_ID", "GOOD_TYPE_ID", "GOOD_TYPE_NAME", "BRAND_ID", "BRAND_NAME",
                "GOOD_NAME", "PIC", "PICS", "PRICE", "CONTENT", "CREATETIME", "STATUS", "SORT");
        Map<String, Object> type = store.find("goodTypes", "GOOD_TYPE_ID", Store.str(row, "GOOD_TYPE_ID"));
        if (type != null) {
            good.put("GOOD_TYPE_NAME", Store.str(type, "GOOD_TYPE_NAME"));
        }
        return good;
    }
}
