// Stand-in for the app's backend server (test code): orders and their steps (app_order).
package com.melsanex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Orders are rows of the "orders" table: ORDER_ID, ORDER_NO, APPUSER_ID (customer), MASTER_ID,
 * NAME, PHONE, MER_NAME, PROV/CITY/COUNTY with their *_NAME, ADDRESS, ARRIVE_TIME, CREATETIME,
 * STATUS ("1" waiting .. "7" evaluated, "8" cancelled), DOOR_SERVICE, TOTAL_MONEY, PAYABLE,
 * IS_INVOICE, and DELETED ("1" once the customer deleted it; never sent). Their equipment is in
 * "orderEquipments" (ORDER_EQUIPMENT_ID, ORDER_ID, EQUIPMENT_NAME, EQUIPMENT_TYPE_NAME,
 * EQUIPMENT_BRAND_NAME, PIC, PICS) and its faults in "orderFaults" (ORDER_EQUIPMENT_ID, FAULT).
 * Tables keep creation order, so lists read them backwards for newest first.
 * addorder also fills ADDRESS_ID, REAL_PAY ("0.00"), PAYWAY, PAY_TIME (""), IS_PAY ("2": no
 * unpaid bill), IS_INTENTION, NOTE, USER_LEVEL, REACH_TIME, CANCEL_TIME, END_TIME; an order
 * equipment also keeps MY_EQUIPMENT_ID, an order fault ORDER_FAULT_ID, ORDER_ID, FAULT_ID, PICS.
 * Every change of STATUS goes through setStatus. Its bills are in Bills, its review in Reviews.
 * Steps: cancel (customer, "1" to "8"), delete ("8", hidden), rob (audited master, "1" to "2"),
 * reach (its master, "2" to "3"), a bill (Bills, "3"/"5" to "4"), paid ("4" to "5"), confirm (its
 * master, "5" to "6"), a review (Reviews, "6" to "7"); a step from another status or by another
 * user is refused with its desc.
 */
public class Orders implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_order/getList.do", this::customerOrders);
        server.on("app_order/getValidList.do", this::masterOrders);
        server.on("app_order/add.do", this::addOrder);
        server.on("app_order/getInfo.do", this::info);
        server.on("app_order/cancel.do", this::cancel);
        server.on("app_order/delete.do", this::delete);
        server.on("app_order/rob.do", this::rob);
        server.on("app_order/reach.do", this::reach);
        server.on("app_order/confirm.do", this::confirm);
    }

    /**
     * The one place where an order's STATUS changes, creation ("1") included; every endpoint that
     * moves an order on calls it after checking the step is allowed. It stamps the time of the
     * step: REACH_TIME at "3", END_TIME at "6", CANCEL_TIME at "8" (CREATETIME is set when the order
     * is made), and writes the service messages of the step (Messages.orderChanged). Whatever must
     * follow every status change belongs here.
     */
    static void setStatus(Store store, Map<String, Object> order, String status) {
        order.put("STATUS", status);
        String stamp = status.equals("3") ? "REACH_TIME" : status.equals("6") ? "END_TIME"
                : status.equals("8") ? "CANCEL_TIME" : null;
        if (stamp != null) {
            order.put(stamp, store.now());
        }
        Messages.orderChanged(store, order, status);
    }

    /**
     * A new order in status "1" from the order form: the contact and place are copied from the
     * user's address ADDRESS_ID, the door fee is the server's service money, and EQUIPMENT (JSON
     * array text) gives per piece of the user's equipment its FAULT_ID list ("1,2," - ids of
     * faults that are not this equipment's are left out), CONTENT (the text of an "other" fault,
     * which then becomes its label) and PICS. Equipment without any of its faults is left out; an
     * order without any is refused. The equipment is marked as in repair (IS_REPAIR "2").
     */
    private Map<String, Object> addOrder(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null) {
            return Answers.fail("1", "请先登录");
        }
        Map<String, Object> address = store.find("addresses", "ADDRESS_ID", r.get("ADDRESS_ID"));
        if (address == null || !Store.str(address, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            return Answers.fail("1", "请选择地址");
        }
        if (r.get("ARRIVE_TIME").isEmpty()) {
            return Answers.fail("1", "请选择预约时间");
        }
        JsonArray groups;
        try {
            groups = new Gson().fromJson(r.get("EQUIPMENT"), JsonArray.class);
        } catch (RuntimeException e) {
            groups = null;
        }
        String orderId = store.nextId();
        List<Map<String, Object>> equipments = new ArrayList<>();
        List<Map<String, Object>> faults = new ArrayList<>();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (JsonElement element : groups == null ? new JsonArray() : groups) {
            JsonObject group = element.getAsJsonObject();
            Map<String, Object> my = store.find("myEquipments", "MY_EQUIPMENT_ID", text(group, "MY_EQUIPMENT_ID"));
            if (my == null || !Store.str(my, "APPUSER_ID").equals(r.get("APPUSER_ID"))
                    || Store.str(my, "DELETED").equals("1")) {
                return Answers.fail("1", "设备不存在");
            }
            String equipmentId = store.nextId();
            String pics = text(group, "PICS");
            Set<String> ids = new LinkedHashSet<>(Arrays.asList(text(group, "FAULT_ID").split(",")));
            int before = faults.size();
            for (Map<String, Object> fault : Equipment.faultsOf(store, my)) {
                if (ids.contains(Store.str(fault, "FAULT_ID"))) {
                    String label = Store.str(fault, "FAULT");
                    if (Store.str(fault, "IS_OTHER").equals("1") && !text(group, "CONTENT").isEmpty()) {
                        label = text(group, "CONTENT");
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ORDER_FAULT_ID", store.nextId());
                    row.put("ORDER_ID", orderId);
                    row.put("ORDER_EQUIPMENT_ID", equipmentId);
                    row.put("FAULT_ID", Store.str(fault, "FAULT_ID"));
                    row.put("FAULT", label);
                    row.put("PICS", pics);
                    faults.add(row);
                }
            }
            if (faults.size() == before) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ORDER_EQUIPMENT_ID", equipmentId);
            row.put("ORDER_ID", orderId);
            row.put("MY_EQUIPMENT_ID", Store.str(my, "MY_EQUIPMENT_ID"));
            row.put("EQUIPMENT_NAME", Store.str(my, "MY_EQUIPMENT_NAME"));
            row.put("EQUIPMENT_TYPE_NAME", Store.str(my, "EQUIPMENT_TYPE_NAME"));
            row.put("EQUIPMENT_BRAND_NAME", Store.str(my, "MY_EQUIPMENT_BRAND"));
            row.put("PIC", Equipment.picOf(store, my));
            row.put("PICS", pics);
            equipments.add(row);
            mine.add(my);
        }
        if (equipments.isEmpty()) {
            return Answers.fail("1", "请选择设备及故障");
        }
        String money = store.table("serviceMoney").isEmpty() ? r.get("SERVICEMONEY")
                : Store.str(store.table("serviceMoney").get(0), "SERVICEMONEY");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("ORDER_ID", orderId);
        order.put("ORDER_NO", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + orderId);
        order.put("APPUSER_ID", r.get("APPUSER_ID"));
        order.put("MASTER_ID", "");
        order.put("ADDRESS_ID", r.get("ADDRESS_ID"));
        order.put("NAME", Store.str(address, "USERNAME"));
        for (String key : new String[]{"PHONE", "MER_NAME", "PROV", "PROV_NAME", "CITY", "CITY_NAME", "COUNTY",
                "COUNTY_NAME"}) {
            order.put(key, Store.str(address, key));
        }
        order.put("ADDRESS", Store.str(address, "DETAIL_ADDRESS"));
        order.put("ARRIVE_TIME", r.get("ARRIVE_TIME"));
        order.put("CREATETIME", store.now());
        for (String key : new String[]{"REACH_TIME", "CANCEL_TIME", "END_TIME", "PAYWAY", "PAY_TIME", "IS_INTENTION",
                "NOTE"}) {
            order.put(key, "");
        }
        order.put("USER_LEVEL", Store.str(user, "MER_LEVEL"));
        order.put("DOOR_SERVICE", money);
        order.put("TOTAL_MONEY", money);
        order.put("PAYABLE", money);
        order.put("REAL_PAY", "0.00");
        order.put("IS_PAY", "2");
        order.put("IS_INVOICE", "0");
        order.put("DELETED", "0");
        store.table("orders").add(order);
        store.table("orderEquipments").addAll(equipments);
        store.table("orderFaults").addAll(faults);
        for (Map<String, Object> my : mine) {
            my.put("IS_REPAIR", "2");
        }
        setStatus(store, order, "1");
        return Answers.ok("下单成功", orderId);
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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

    /**
     * The order of the customer APPUSER_ID, or null when it is not theirs or was deleted.
     */
    static Map<String, Object> customersOrder(Store store, Request r) {
        Map<String, Object> order = store.find("orders", "ORDER_ID", r.get("ORDER_ID"));
        if (order == null || !Store.str(order, "APPUSER_ID").equals(r.get("APPUSER_ID"))
                || Store.str(order, "DELETED").equals("1")) {
            return null;
        }
        return order;
    }

    /**
     * The order whose master is APPUSER_ID, or null.
     */
    static Map<String, Object> mastersOrder(Store store, Request r) {
        Map<String, Object> order = store.find("orders", "ORDER_ID", r.get("ORDER_ID"));
        if (order == null || r.get("APPUSER_ID").isEmpty()
                || !Store.str(order, "MASTER_ID").equals(r.get("APPUSER_ID"))) {
            return null;
        }
        return order;
    }

    /**
     * The detail: CATEGORY "1" for the customer who owns it, "2" for its master or, while it
     * waits to be grabbed, any master. With service_phone, the equipment with its faults, the bills
     * and the review ({} when none).
     */
    private Map<String, Object> info(Request r) {
        Map<String, Object> order;
        if (r.get("CATEGORY").equals("2")) {
            order = store.find("orders", "ORDER_ID", r.get("ORDER_ID"));
            if (order != null && !Store.str(order, "STATUS").equals("1") && mastersOrder(store, r) == null) {
                return Answers.fail("1", "订单已被其他师傅接单");
            }
        } else {
            order = customersOrder(store, r);
        }
        if (order == null || Store.str(order, "DELETED").equals("1")) {
            return Answers.fail("1", "订单不存在");
        }
        String orderId = Store.str(order, "ORDER_ID");
        Map<String, Object> detail = new LinkedHashMap<>(order);
        detail.remove("DELETED");
        detail.put("service_phone", store.config("SERVICE_PHONE"));
        List<Map<String, Object>> equipments = new ArrayList<>();
        for (Map<String, Object> equipment : store.where("orderEquipments", "ORDER_ID", orderId)) {
            Map<String, Object> row = Store.pick(equipment, "ORDER_EQUIPMENT_ID", "ORDER_ID", "MY_EQUIPMENT_ID", "PIC",
                    "PICS", "EQUIPMENT_NAME", "EQUIPMENT_TYPE_NAME", "EQUIPMENT_BRAND_NAME");
            List<Map<String, Object>> faults = new ArrayList<>();
            for (Map<String, Object> fault : store.where("orderFaults", "ORDER_EQUIPMENT_ID",
                    Store.str(equipment, "ORDER_EQUIPMENT_ID"))) {
                faults.add(Store.pick(fault, "ORDER_FAULT_ID", "ORDER_ID", "ORDER_EQUIPMENT_ID", "FAULT", "PICS"));
            }
            row.put("order_faultList", faults);
            equipments.add(row);
        }
        detail.put("order_equipmentList", equipments);
        detail.put("order_joinList", Bills.bills(store, orderId));
        Map<String, Object> review = store.find("evaluations", "ORDER_ID", orderId);
        detail.put("evaluatoin", review == null ? new LinkedHashMap<String, Object>() : Reviews.bean(store, review));
        return Answers.ok("成功", detail);
    }

    /**
     * The customer cancels an order nobody has grabbed yet; its equipment is no longer in repair.
     */
    private Map<String, Object> cancel(Request r) {
        Map<String, Object> order = customersOrder(store, r);
        if (order == null) {
            return Answers.fail("1", "订单不存在");
        }
        if (!Store.str(order, "STATUS").equals("1")) {
            return Answers.fail("1", "订单已被接单，无法取消");
        }
        setStatus(store, order, "8");
        for (Map<String, Object> equipment : store.where("orderEquipments", "ORDER_ID", r.get("ORDER_ID"))) {
            Map<String, Object> my = store.find("myEquipments", "MY_EQUIPMENT_ID", Store.str(equipment, "MY_EQUIPMENT_ID"));
            if (my != null) {
                my.put("IS_REPAIR", "1");
            }
        }
        return Answers.ok("取消成功", null);
    }

    /**
     * The customer deletes a cancelled order: it is kept, marked DELETED, and no list shows it.
     */
    private Map<String, Object> delete(Request r) {
        Map<String, Object> order = customersOrder(store, r);
        if (order == null) {
            return Answers.fail("1", "订单不存在");
        }
        if (!Store.str(order, "STATUS").equals("8")) {
            return Answers.fail("1", "只能删除已取消的订单");
        }
        order.put("DELETED", "1");
        return Answers.ok("删除成功", null);
    }

    /**
     * An audited master takes a waiting order: "10004" for a user who is not an audited master,
     * "10005" for an order that is no longer waiting (taken, cancelled or deleted).
     */
    private Map<String, Object> rob(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null || !Store.str(user, "IS_AUDIT").equals("1")) {
            return Answers.fail("10004", "您还未通过认证，不能抢单");
        }
        Map<String, Object> order = store.find("orders", "ORDER_ID", r.get("ORDER_ID"));
        if (order == null || !Store.str(order, "STATUS").equals("1") || Store.str(order, "DELETED").equals("1")) {
            return Answers.fail("10005", "该订单已被抢或已取消");
        }
        order.put("MASTER_ID", r.get("APPUSER_ID"));
        setStatus(store, order, "2");
        return Answers.ok("抢单成功", null);
    }

    /**
     * The order's master arrives.
     */
    private Map<String, Object> reach(Request r) {
        Map<String, Object> order = mastersOrder(store, r);
        if (order == null) {
            return Answers.fail("1", "不是您的订单");
        }
        if (!Store.str(order, "STATUS").equals("2")) {
            return Answers.fail("1", "订单不是待上门状态");
        }
        setStatus(store, order, "3");
        return Answers.ok("已确认到达", null);
    }

    /**
     * The order's master confirms the repair done once every bill is paid: the paid money moves
     * from the master's pending (NO_USABLE) to the usable money (USABLE) and the total earned
     * (BALANCE), with an income row ("moneyLogs": APPUSER_ID, ORDER_ID, MONEY, CATEGORY "1",
     * CREATETIME); each piece of equipment records the repair (LASTTIME, REPAIR_NAME, IS_REPAIR "1").
     */
    private Map<String, Object> confirm(Request r) {
        Map<String, Object> order = mastersOrder(store, r);
        if (order == null) {
            return Answers.fail("1", "不是您的订单");
        }
        if (!Store.str(order, "STATUS").equals("5") || !Store.str(order, "IS_PAY").equals("2")) {
            return Answers.fail("1", "账单未付款，不能确认完成");
        }
        setStatus(store, order, "6");
        Map<String, Object> master = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        double money = Store.number(Store.str(order, "REAL_PAY"));
        master.put("NO_USABLE", Bills.money(Store.number(Store.str(master, "NO_USABLE")) - money));
        master.put("USABLE", Bills.money(Store.number(Store.str(master, "USABLE")) + money));
        master.put("BALANCE", Bills.money(Store.number(Store.str(master, "BALANCE")) + money));
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("APPUSER_ID", r.get("APPUSER_ID"));
        log.put("ORDER_ID", r.get("ORDER_ID"));
        log.put("MONEY", Bills.money(money));
        log.put("CATEGORY", "1");
        log.put("CREATETIME", store.now());
        store.table("moneyLogs").add(log);
        String name = Store.str(master, "TRUENAME").isEmpty() ? Store.str(master, "NICKNAME") : Store.str(master, "TRUENAME");
        for (Map<String, Object> equipment : store.where("orderEquipments", "ORDER_ID", r.get("ORDER_ID"))) {
            Map<String, Object> my = store.find("myEquipments", "MY_EQUIPMENT_ID", Store.str(equipment, "MY_EQUIPMENT_ID"));
            if (my != null) {
                my.put("LASTTIME", Store.str(order, "END_TIME"));
                my.put("REPAIR_NAME", name);
                my.put("IS_REPAIR", "1");
            }
        }
        return Answers.ok("已确认完成", null);
    }
}
