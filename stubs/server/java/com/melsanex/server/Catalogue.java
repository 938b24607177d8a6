// Stand-in for the app's backend server (test code): catalogue lists from the seed, kitchen-project requests.
package com.melsanex.server;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Banners, equipment types, goods types and goods, merchant types and the kitchen-project requests
 * the customers send (table "kitchenProjects").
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
        server.on("app_good/search.do", this::search);
        server.on("app_good/getInfo.do", this::goodInfo);
        server.on("app_good/getGoodInfo.do", this::goodPage);
        server.on("app_kitchen_project/getMerchatList.do", this::merchatTypes);
        server.on("app_kitchen_project/add.do", this::addKitchenProject);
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

    /**
     * The goods whose name, brand or type name holds the keywords (any case), by SORT, paged; no
     * keywords match every good.
     */
    private Map<String, Object> search(Request r) {
        String keywords = r.get("keywords").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Store.sorted(store.table("goods"))) {
            Map<String, Object> good = good(row);
            String text = (Store.str(good, "GOOD_NAME") + "\n" + Store.str(good, "BRAND_NAME") + "\n"
                    + Store.str(good, "GOOD_TYPE_NAME")).toLowerCase(Locale.ROOT);
            if (keywords.isEmpty() || text.contains(keywords)) {
                rows.add(good);
            }
        }
        return Answers.page("成功", rows, r);
    }

    /**
     * One good with the service phone to call about it.
     */
    private Map<String, Object> goodInfo(Request r) {
        Map<String, Object> row = store.find("goods", "GOOD_ID", r.get("GOOD_ID"));
        if (row == null) {
            return Answers.fail("1", "配件不存在");
        }
        Map<String, Object> answer = Answers.ok("成功", good(row));
        answer.put("SERVICEPHONE", store.config("SERVICE_PHONE"));
        return answer;
    }

    /**
     * The absolute URL of a web page about one good, made from the good as it is now and served
     * at pages/good/<GOOD_ID>.html, with the service phone to call about it.
     */
    private Map<String, Object> goodPage(Request r) {
        Map<String, Object> row = store.find("goods", "GOOD_ID", r.get("GOOD_ID"));
        if (row == null) {
            return Answers.fail("1", "配件不存在");
        }
        Map<String, Object> good = good(row);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(good.get("GOOD_NAME")).append("</title></head><body><h3>").append(good.get("GOOD_NAME"))
                .append("</h3><p>").append(good.get("BRAND_NAME")).append(" ").append(good.get("GOOD_TYPE_NAME"))
                .append("</p><p>¥ ").append(good.get("PRICE")).append("</p>");
        for (String pic : Store.str(good, "PICS").split(";")) {
            if (!pic.isEmpty()) {
                html.append("<img src=\"/").append(pic).append("\" width=\"100%\">");
            }
        }
        html.append(good.get("CONTENT")).append("</body></html>");
        String path = "pages/good/" + good.get("GOOD_ID") + ".html";
        store.files.put(path, new Store.StoredFile(path, "text/html; charset=UTF-8",
                html.toString().getBytes(Charset.forName("UTF-8"))));
        Map<String, Object> answer = Answers.ok("成功", server.root() + path);
        answer.put("SERVICEPHONE", store.config("SERVICE_PHONE"));
        return answer;
    }

    private Map<String, Object> merchatTypes(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Store.sorted(store.table("merchatTypes"))) {
            rows.add(Store.pick(row, "MERCHAT_TYPE_ID", "MERCHAT_TYPE_NAME", "CREATETIME", "STATUS", "SORT"));
        }
        return Answers.list("成功", rows);
    }

    /**
     * Keeps a kitchen-project request (signed in or not): the merchant, its address, the contact,
     * a known merchant type and the projects wanted (KITCHEN_TYPE_ID, e.g. "1,3").
     */
    private Map<String, Object> addKitchenProject(Request r) {
        for (String key : new String[]{"MERCHAT_NAME", "ADDRESS", "CONTACT", "CONTACT_PHONE", "KITCHEN_TYPE_ID"}) {
            if (r.get(key).trim().isEmpty()) {
                return Answers.fail("1", "请填写完整的商家信息");
            }
        }
        Map<String, Object> type = store.find("merchatTypes", "MERCHAT_TYPE_ID", r.get("MERCHAT_TYPE_ID"));
        if (type == null) {
            return Answers.fail("1", "商家类型不存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("KITCHEN_PROJECT_ID", store.nextId());
        for (String key : new String[]{"APPUSER_ID", "MERCHAT_NAME", "ADDRESS", "CONTACT", "CONTACT_PHONE",
                "MERCHAT_TYPE_ID", "KITCHEN_TYPE_ID"}) {
            row.put(key, r.get(key));
        }
        row.put("MERCHAT_TYPE_NAME", Store.str(type, "MERCHAT_TYPE_NAME"));
        row.put("CREATETIME", store.now());
        row.put("STATUS", "1");
        store.table("kitchenProjects").add(row);
        return Answers.ok("提交成功", row.get("KITCHEN_PROJECT_ID"));
    }
}
