// Stand-in for the app's backend server (test code): order lists (app_order).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders are rows of the "orders" table: ORDER_ID, ORDER_NO, APPUSER_ID (customer), MASTER_ID,
 * NAME, PHONE, MER_NAME, PROV/CITY/COUNTY with their *_NAME, ADDRESS, ARRIVE_TIME, CREATETIME,
 * STATUS ("1" waiting .. "7" evaluated, "8" cancelled), DOOR_SERVICE, TOTAL_MONEY, PAYABLE,
 * IS_INVOICE, and DELETED ("1" once the customer deleted it; never sent). Their equipment is in
 * "orderEquipments" (ORDER_EQUIPMENT_ID, ORDER_ID, EQUIPMENT_NAME, EQUIPMENT_TYPE_NAME,
 * EQUIPMENT_BRAND_NAME, PIC, PICS) and its faults in "orderFaults" (ORDER_EQUIPMENT_ID, FAULT).
 * Tables keep creation order, so lists read them backwards for newest first.
 */
public class Orders implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_order/getList.do", this::customerOrders);
        server.on("app_order/getValidList.do", this::masterOrders);
    }

    /**
     * The list fields taken from an order's first equipment; FAULT joins its faults with "，".
     */
    static Map<String, Object> firstEquipment(Store store, String orderId) {
        List<Map<String, Object>> equipments = store.where("orderEquipments", "ORDER_ID", orderId);
        Map<String, Object> first = equipments.isEmpty() ? new HashMap<String, Object>() : equipments.get(0);
        Map<String, Object> out = Store.pick(first, "PIC", "EQUIPMENT_NAME", "EQUIPMENT_TYPE_NAME", "EQUIPMENT_BRAND_NAME");
        StringBuilder fault = new StringBuilder();
        if (!equipments.isEmpty()) {
            for (Map<String, Object> row : store.where("orderFaults", "ORDER_EQUIPMENT_ID", Store.str(first, "ORDER_EQUIPMENT_ID"))) {
                fault.append(fault.length() == 0 ? "" : "，").append(Store.str(row, "FAULT"));
            }
        }
        out.put("FAULT", fault.toString());
        return out;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (!Store.str(row, "DELETED").equals("1")) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /**
     * The customer's orders for a tab: "" all, "1" waiting, "2" master on the way, "3" in repair
     * (3, 4 and 5: repairing, bill to pay, paid), "6" done (6 and 7); paged.
     */
    private Map<String, Object> customerOrders(Request r) {
        String status = r.get("STATUS");
        List<String> wanted = status.equals("3") ? Arrays.asList("3", "4", "5")
                : status.equals("6") ? Arrays.asList("6", "7") : Arrays.asList(status);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : newestFirst(store.where("orders", "APPUSER_ID", r.get("APPUSER_ID")))) {
            if (status.isEmpty() || wanted.contains(Store.str(order, "STATUS"))) {
                Map<String, Object> row = Store.pick(order, "IS_INVOICE", "ORDER_ID", "ORDER_NO", "STATUS", "TOTAL_MONEY",
                        "PAYABLE", "MASTER_ID");
                row.put("SERVICE_PHONE", store.config("SERVICE_PHONE"));
                row.putAll(firstEquipment(store, Store.str(order, "ORDER_ID")));
                rows.add(row);
            }
        }
        return Answers.page("成功", rows, r);
    }

    /**
     * The master home. TYPE "2" lists the requester's own orders (all but cancelled); any other
     * TYPE lists the orders waiting to be grabbed. IS_HIDE is "1" (contact details shown, grabbing
     * allowed) only for a user audited as master; a signed-in user who never submitted the
     * qualification gets "10002", which the screen turns into a "去认证" dialog.
     */
    private Map<String, Object> masterOrders(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        String audit = user == null ? "0" : Store.str(user, "IS_AUDIT");
        if (user != null && (audit.equals("0") || audit.isEmpty())) {
            return Answers.fail("10002", "您还未提交认证资料，请先完成认证");
        }
        String hide = audit.equals("1") ? "1" : "0";
        List<Map<String, Object>> orders;
        if (r.get("TYPE").equals("2")) {
            orders = new ArrayList<>();
            if (user != null) {
                for (Map<String, Object> order : newestFirst(store.where("orders", "MASTER_ID", r.get("APPUSER_ID")))) {
                    if (!Store.str(order, "STATUS").equals("8")) {
                        orders.add(order);
                    }
                }
            }
        } else {
            orders = newestFirst(store.where("orders", "STATUS", "1"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            Map<String, Object> row = Store.pick(order, "ORDER_ID", "NAME", "ADDRESS", "ARRIVE_TIME", "DOOR_SERVICE",
                    "PHONE", "STATUS");
            row.put("PROV", Store.str(order, "PROV_NAME"));
            row.put("CITY", Store.str(order, "CITY_NAME"));
            row.put("COUNTY", Store.str(order, "COUNTY_NAME"));
            Map<String, Object> equipment = firstEquipment(store, Store.str(order, "ORDER_ID"));
            row.put("EQUIPMENT_NAME", equipment.get("EQUIPMENT_NAME"));
            row.put("FAULT", equipment.get("FAULT"));
            row.put("IS_AUDIT", audit);
            row.put("IS_HIDE", hide);
            rows.add(row);
        }
        Map<String, Object> answer = Answers.page("成功", rows, r);
        answer.put("IS_HIDE", hide);
        return answer;
    }
}
