// Stand-in for the app's backend server (test code): reviews of masters, following them and a
// master's page (app_evaluation, app_my_focus, app_appuser/getMasterInfo).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A review is a row of "evaluations": EVALUATION_ID, APPUSER_ID (the customer), ORDER_ID,
 * MASTER_ID, SCORE, CONTENT, CREATETIME and the order's first equipment (EQUIPMENT_NAME,
 * EQUIPMENT_TYPE_NAME, EQUIPMENT_BRAND_NAME); the customer's NICKNAME and LOGO are read when it is
 * shown. The customer reviews a done order ("6"), once; the order is then reviewed ("7").
 * Following is a row of "focuses": MY_FOCUS_ID, APPUSER_ID (who follows), MASTER, CREATETIME,
 * STATUS "1"; the list of followed masters shows each with their profile, average score and
 * number of orders done.
 */
public class Reviews implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_evaluation/add.do", this::add);
        server.on("app_evaluation/getList.do", this::list);
        server.on("app_my_focus/addOrCancel.do", this::follow);
        server.on("app_my_focus/getList.do", this::followed);
        server.on("app_appuser/getMasterInfo.do", this::master);
    }

    /**
     * A review as the app reads it.
     */
    static Map<String, Object> bean(Store store, Map<String, Object> review) {
        Map<String, Object> out = Store.pick(review, "EVALUATION_ID", "APPUSER_ID", "ORDER_ID", "MASTER_ID", "SCORE",
                "CONTENT", "CREATETIME", "EQUIPMENT_NAME", "EQUIPMENT_TYPE_NAME", "EQUIPMENT_BRAND_NAME");
        Map<String, Object> user = store.find("users", "APPUSER_ID", Store.str(review, "APPUSER_ID"));
        out.put("NICKNAME", user == null ? "" : Store.str(user, "NICKNAME"));
        out.put("LOGO", user == null ? "" : Store.str(user, "LOGO"));
        return out;
    }

    /**
     * The master's reviews, newest first.
     */
    private List<Map<String, Object>> reviewsOf(String masterId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> review : store.where("evaluations", "MASTER_ID", masterId)) {
            out.add(bean(store, review));
        }
        Collections.reverse(out);
        return out;
    }

    /**
     * The customer reviews a done order with a SCORE from above 0 to 5 and CONTENT.
     */
    private Map<String, Object> add(Request r) {
        Map<String, Object> order = Orders.customersOrder(store, r);
        if (order == null) {
            return Answers.fail("1", "订单不存在");
        }
        if (Store.str(order, "STATUS").equals("7")) {
            return Answers.fail("1", "该订单已评价");
        }
        if (!Store.str(order, "STATUS").equals("6")) {
            return Answers.fail("1", "订单完成后才能评价");
        }
        double score = Store.number(r.get("SCORE"));
        if (score <= 0 || score > 5) {
            return Answers.fail("1", "请选择评分");
        }
        Map<String, Object> review = Orders.firstEquipment(store, r.get("ORDER_ID"));
        review.remove("PIC");
        review.remove("FAULT");
        review.put("EVALUATION_ID", store.nextId());
        review.put("APPUSER_ID", r.get("APPUSER_ID"));
        review.put("ORDER_ID", r.get("ORDER_ID"));
        review.put("MASTER_ID", Store.str(order, "MASTER_ID"));
        review.put("SCORE", String.valueOf(score));
        review.put("CONTENT", r.get("CONTENT"));
        review.put("CREATETIME", store.now());
        store.table("evaluations").add(review);
        Orders.setStatus(store, order, "7");
        return Answers.ok("评价成功", null);
    }

    private Map<String, Object> list(Request r) {
        return Answers.page("成功", reviewsOf(r.get("MASTER_ID")), r);
    }

    /**
     * Follows the master MASTER, or stops following when APPUSER_ID already does.
     */
    private Map<String, Object> follow(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        if (store.find("users", "APPUSER_ID", r.get("MASTER")) == null) {
            return Answers.fail("1", "师傅不存在");
        }
        Map<String, Object> focus = focus(r.get("APPUSER_ID"), r.get("MASTER"));
        if (focus != null) {
            store.table("focuses").remove(focus);
            return Answers.ok("已取消关注", null);
        }
        focus = new LinkedHashMap<>();
        focus.put("MY_FOCUS_ID", store.nextId());
        focus.put("APPUSER_ID", r.get("APPUSER_ID"));
        focus.put("MASTER", r.get("MASTER"));
        focus.put("CREATETIME", store.now());
        focus.put("STATUS", "1");
        store.table("focuses").add(focus);
        return Answers.ok("关注成功", null);
    }

    private Map<String, Object> focus(String userId, String masterId) {
        for (Map<String, Object> focus : store.where("focuses", "APPUSER_ID", userId)) {
            if (Store.str(focus, "MASTER").equals(masterId)) {
                return focus;
            }
        }
        return null;
    }

    /**
     * The master MASTER_ID's page: profile, AVG_SCORE (one decimal), TOTAL_NUM (reviews),
     * SERVICE_NUM (orders done: "6" and "7"), IS_FOCUS ("0" when APPUSER_ID follows them, else "1"),
     * the 3 newest reviews; SKILL (";"-joined pictures) only when there are any.
     */
    private Map<String, Object> master(Request r) {
        Map<String, Object> master = store.find("users", "APPUSER_ID", r.get("MASTER_ID"));
        if (master == null || r.get("MASTER_ID").isEmpty()) {
            return Answers.fail("1", "师傅不存在");
        }
        Map<String, Object> info = Store.pick(master, "APPUSER_ID", "COMPANY", "LOGO", "PHONE", "REGION_CITY_NAME",
                "REGION_PROV_NAME", "REGION_COUNTY_NAME", "NICKNAME", "TRUENAME", "GOOD_BRAND", "REPAIR_TYPE", "POSITIVE",
                "REVERSE", "STATUS");
        if (!Store.str(master, "SKILL").isEmpty()) {
            info.put("SKILL", Store.str(master, "SKILL"));
        }
        List<Map<String, Object>> reviews = reviewsOf(r.get("MASTER_ID"));
        info.put("AVG_SCORE", averageScore(reviews));
        info.put("TOTAL_NUM", String.valueOf(reviews.size()));
        info.put("SERVICE_NUM", ordersDone(r.get("MASTER_ID")));
        info.put("IS_FOCUS", focus(r.get("APPUSER_ID"), r.get("MASTER_ID")) == null ? "1" : "0");
        info.put("evaluationList", new ArrayList<>(reviews.subList(0, Math.min(3, reviews.size()))));
        return Answers.ok("成功", info);
    }

    /**
     * The average SCORE of the reviews, one decimal ("0.0" when none).
     */
    private static String averageScore(List<Map<String, Object>> reviews) {
        double sum = 0;
        for (Map<String, Object> review : reviews) {
            sum += Store.number(Store.str(review, "SCORE"));
        }
        return String.format(Locale.US, "%.1f", reviews.isEmpty() ? 0 : sum / reviews.size());
    }

    /**
     * The number of the master's orders done ("6" and "7").
     */
    private String ordersDone(String masterId) {
        int done = 0;
        for (Map<String, Object> order : store.where("orders", "MASTER_ID", masterId)) {
            if (Store.str(order, "STATUS").equals("6") || Store.str(order, "STATUS").equals("7")) {
                done++;
            }
        }
        return String.valueOf(done);
    }

    /**
     * The masters APPUSER_ID follows, the last followed first: MASTER with the master's TRUENAME,
     * LOGO, region, SCORE (average) and NUM (orders done); paged.
     */
    private Map<String, Object> followed(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> focus : store.where("focuses", "APPUSER_ID", r.get("APPUSER_ID"))) {
            Map<String, Object> row = Store.pick(focus, "MY_FOCUS_ID", "APPUSER_ID", "MASTER", "CREATETIME", "STATUS");
            Map<String, Object> master = store.find("users", "APPUSER_ID", Store.str(focus, "MASTER"));
            row.putAll(Store.pick(master, "TRUENAME", "LOGO", "REGION_PROV_NAME", "REGION_CITY_NAME"));
            row.put("SCORE", averageScore(reviewsOf(Store.str(focus, "MASTER"))));
            row.put("NUM", ordersDone(Store.str(focus, "MASTER")));
            rows.add(0, row);
        }
        return Answers.page("成功", rows, r);
    }
}
