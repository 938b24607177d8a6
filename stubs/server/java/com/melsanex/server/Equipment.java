// Stand-in for the app's backend server (test code): the user's equipment and its faults
// (app_my_equipment, app_equipment, app_fault) and the repair reports (app_order_equipment).
package com.melsanex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's equipment is in the "myEquipments" table: MY_EQUIPMENT_ID, APPUSER_ID,
 * EQUIPMENT_TYPE_ID, EQUIPMENT_TYPE_NAME, IS_OHTER (sic: the type's IS_OTHER), EQUIPMENT_ID (the
 * catalogue entry it was picked from, "" for free text), EQUIPMENT_NAME, MY_EQUIPMENT_NAME,
 * MY_EQUIPMENT_BRAND, LASTTIME and REPAIR_NAME (last repair, "" until one is done), IS_REPAIR ("2"
 * while in an order, else "1"), CREATETIME and DELETED ("1" once removed; the row stays for the
 * orders). Catalogue entries ("equipments") and faults ("faults", by EQUIPMENT_TYPE_ID; IS_OTHER
 * "1" ones belong to every type) come from the seed. A repair of a piece is an order of the user
 * with that piece that was done ("6" or "7"); its report shows when it was done (END_TIME), its
 * master and the order's TOTAL_MONEY.
 */
public class Equipment implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_my_equipment/getAll.do", this::getAll);
        server.on("app_my_equipment/add.do", this::add);
        server.on("app_my_equipment/delete.do", this::delete);
        server.on("app_fault/getList.do", this::faults);
        server.on("app_equipment/getList.do", this::catalogue);
        server.on("app_my_equipment/getList.do", this::groups);
        server.on("app_my_equipment/getInfo.do", this::info);
        server.on("app_order_equipment/getList.do", this::reports);
    }

    /**
     * The faults one can report for a piece of the user's equipment: those of its type, then the
     * "other" ones, each by SORT.
     */
    static List<Map<String, Object>> faultsOf(Store store, Map<String, Object> my) {
        List<Map<String, Object>> own = new ArrayList<>();
        List<Map<String, Object>> other = new ArrayList<>();
        for (Map<String, Object> fault : Store.sorted(store.table("faults"))) {
            if (Store.str(fault, "IS_OTHER").equals("1")) {
                other.add(fault);
            } else if (Store.str(fault, "EQUIPMENT_TYPE_ID").equals(Store.str(my, "EQUIPMENT_TYPE_ID"))) {
                own.add(fault);
            }
        }
        own.addAll(other);
        return own;
    }

    /**
     * The picture of a piece of equipment: its catalogue entry's, else its type's.
     */
    static String picOf(Store store, Map<String, Object> my) {
        Map<String, Object> entry = store.find("equipments", "EQUIPMENT_ID", Store.str(my, "EQUIPMENT_ID"));
        if (entry != null && !Store.str(my, "EQUIPMENT_ID").isEmpty()) {
            return Store.str(entry, "PIC");
        }
        Map<String, Object> type = store.find("equipmentTypes", "EQUIPMENT_TYPE_ID", Store.str(my, "EQUIPMENT_TYPE_ID"));
        return type == null ? "" : Store.str(type, "PIC");
    }

    /**
     * The user's piece of equipment, or null when it is not theirs or was removed.
     */
    private Map<String, Object> mine(Request r) {
        Map<String, Object> my = store.find("myEquipments", "MY_EQUIPMENT_ID", r.get("MY_EQUIPMENT_ID"));
        if (my == null || !Store.str(my, "APPUSER_ID").equals(r.get("APPUSER_ID"))
                || Store.str(my, "DELETED").equals("1")) {
            return null;
        }
        return my;
    }

    /**
     * The order form: the user's equipment (IS_HAVE "1" for the pieces in the user's order
     * ORDER_ID, when one is given), the service money and the user's default address ({} when
     * none).
     */
    private Map<String, Object> getAll(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        List<String> inOrder = new ArrayList<>();
        Map<String, Object> order = store.find("orders", "ORDER_ID", r.get("ORDER_ID"));
        if (order != null && Store.str(order, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            for (Map<String, Object> row : store.where("orderEquipments", "ORDER_ID", r.get("ORDER_ID"))) {
                inOrder.add(Store.str(row, "MY_EQUIPMENT_ID"));
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> my : store.where("myEquipments", "APPUSER_ID", r.get("APPUSER_ID"))) {
            if (!Store.str(my, "DELETED").equals("1")) {
                Map<String, Object> row = Store.pick(my, "MY_EQUIPMENT_ID", "MY_EQUIPMENT_NAME", "MY_EQUIPMENT_BRAND",
                        "LASTTIME", "REPAIR_NAME", "EQUIPMENT_TYPE_ID", "EQUIPMENT_TYPE_NAME", "IS_OHTER");
                row.put("IS_HAVE", inOrder.contains(Store.str(my, "MY_EQUIPMENT_ID")) ? "1" : "0");
                rows.add(row);
            }
        }
        Map<String, Object> answer = Answers.ok("成功", rows);
        Map<String, Object> money = new LinkedHashMap<>();
        if (!store.table("serviceMoney").isEmpty()) {
            money = Store.pick(store.table("serviceMoney").get(0), "SERVICEMONEY_ID", "SERVICEMONEY_NAME", "SERVICEMONEY");
        }
        answer.put("ServiceMoney", money);
        Map<String, Object> address = Addresses.defaultOf(store, r.get("APPUSER_ID"));
        answer.put("Address", address == null ? new LinkedHashMap<String, Object>() : Addresses.bean(address));
        return answer;
    }

    /**
     * Adds the pieces of MY_EQUIPMENT_NAME (JSON array text of {MY_EQUIPMENT_NAME,
     * MY_EQUIPMENT_BRAND}) under the type. For a catalogue type the name may be the EQUIPMENT_ID of
     * one of its entries (as the catalogue picker sends it): the piece is then that entry, under its
     * name. Anything else is a free name; an empty one refuses the whole request.
     */
    private Map<String, Object> add(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        Map<String, Object> type = store.find("equipmentTypes", "EQUIPMENT_TYPE_ID", r.get("EQUIPMENT_TYPE_ID"));
        if (type == null) {
            return Answers.fail("1", "设备类型不存在");
        }
        JsonArray items;
        try {
            items = new Gson().fromJson(r.get("MY_EQUIPMENT_NAME"), JsonArray.class);
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.size() == 0) {
            return Answers.fail("1", "请选择设备");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String name = text(item, "MY_EQUIPMENT_NAME");
            String entryId = "";
            if (!Store.str(type, "IS_OTHER").equals("1")) {
                for (Map<String, Object> entry : store.where("equipments", "EQUIPMENT_TYPE_ID", r.get("EQUIPMENT_TYPE_ID"))) {
                    if (Store.str(entry, "EQUIPMENT_ID").equals(name)) {
                        entryId = name;
                        name = Store.str(entry, "EQUIPMENT_NAME");
                    }
                }
            }
            if (name.trim().isEmpty()) {
                return Answers.fail("1", "请输入设备名称");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("MY_EQUIPMENT_ID", store.nextId());
            row.put("APPUSER_ID", r.get("APPUSER_ID"));
            row.put("EQUIPMENT_TYPE_ID", r.get("EQUIPMENT_TYPE_ID"));
            row.put("EQUIPMENT_TYPE_NAME", Store.str(type, "EQUIPMENT_TYPE_NAME"));
            row.put("IS_OHTER", Store.str(type, "IS_OTHER"));
            row.put("EQUIPMENT_ID", entryId);
            row.put("EQUIPMENT_NAME", name);
            row.put("MY_EQUIPMENT_NAME", name);
            row.put("MY_EQUIPMENT_BRAND", text(item, "MY_EQUIPMENT_BRAND"));
            row.put("LASTTIME", "");
            row.put("REPAIR_NAME", "");
            row.put("IS_REPAIR", "1");
            row.put("CREATETIME", store.now());
            row.put("DELETED", "0");
            rows.add(row);
        }
        store.table("myEquipments").addAll(rows);
        return Answers.ok("添加成功", "");
    }

    private Map<String, Object> delete(Request r) {
        Map<String, Object> my = mine(r);
        if (my == null) {
            return Answers.fail("1", "设备不存在");
        }
        my.put("DELETED", "1");
        return Answers.ok("删除成功", "");
    }

    /**
     * One group: the piece of equipment with the faults one can report for it.
     */
    private Map<String, Object> faults(Request r) {
        Map<String, Object> my = mine(r);
        if (my == null) {
            return Answers.fail("1", "设备不存在");
        }
        List<Map<String, Object>> faultList = new ArrayList<>();
        for (Map<String, Object> fault : faultsOf(store, my)) {
            Map<String, Object> row = Store.pick(fault, "FAULT_ID", "CRAETETIME", "FAULT", "STATUS", "SORT", "IS_OTHER",
                    "IS_OTHER_TYPE");
            row.put("EQUIPMENT_ID", Store.str(my, "EQUIPMENT_ID"));
            row.put("EQUIPMENT_NAME", Store.str(my, "MY_EQUIPMENT_NAME"));
            row.put("CONTEXT", "");
            faultList.add(row);
        }
        Map<String, Object> group = Store.pick(my, "MY_EQUIPMENT_ID", "MY_EQUIPMENT_NAME");
        group.put("faultList", faultList);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(group);
        return Answers.list("成功", rows);
    }

    /**
     * The catalogue entries of a type by SORT, paged.
     */
    private Map<String, Object> catalogue(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> entry : Store.sorted(store.where("equipments", "EQUIPMENT_TYPE_ID", r.get("EQUIPMENT_TYPE_ID")))) {
            Map<String, Object> row = Store.pick(entry, "EQUIPMENT_ID", "EQUIPMENT_TYPE_ID", "EQUIPMENT_NAME",
                    "EQUIPMENT_TYPE_NAME", "PIC", "SORT", "CREATETIME", "STATUS", "IS_OTHER");
            row.put("CONTEXT", "");
            rows.add(row);
        }
        return Answers.page("成功", rows, r);
    }

    /**
     * The user's equipment grouped by type (types by SORT): EQUIPMENT_TYPE_ID, EQUIPMENT_TYPE_NAME,
     * TOTAL and the pieces in My_EquipmentList.
     */
    private Map<String, Object> groups(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> type : Store.sorted(store.table("equipmentTypes"))) {
            List<Map<String, Object>> pieces = new ArrayList<>();
            for (Map<String, Object> my : store.where("myEquipments", "APPUSER_ID", r.get("APPUSER_ID"))) {
                if (!Store.str(my, "DELETED").equals("1")
                        && Store.str(my, "EQUIPMENT_TYPE_ID").equals(Store.str(type, "EQUIPMENT_TYPE_ID"))) {
                    pieces.add(Store.pick(my, "MY_EQUIPMENT_ID", "MY_EQUIPMENT_NAME", "EQUIPMENT_NAME", "MY_EQUIPMENT_BRAND",
                            "IS_REPAIR", "LASTTIME", "REPAIR_NAME", "EQUIPMENT_TYPE_NAME"));
                }
            }
            if (!pieces.isEmpty()) {
                Map<String, Object> group = Store.pick(type, "EQUIPMENT_TYPE_ID", "EQUIPMENT_TYPE_NAME");
                group.put("TOTAL", String.valueOf(pieces.size()));
                group.put("My_EquipmentList", pieces);
                rows.add(group);
            }
        }
        return Answers.list("成功", rows);
    }

    /**
     * The repairs of the user's done orders ("6", "7"), the last done first: one row per piece of
     * equipment of the order, or only those of the piece MY_EQUIPMENT_ID when it is given.
     */
    private List<Map<String, Object>> repairs(String userId, String myEquipmentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : store.where("orders", "APPUSER_ID", userId)) {
            String status = Store.str(order, "STATUS");
            if (!status.equals("6") && !status.equals("7")) {
                continue;
            }
            Map<String, Object> master = store.find("users", "APPUSER_ID", Store.str(order, "MASTER_ID"));
            String name = master == null ? "" : Store.str(master, "TRUENAME").isEmpty() ? Store.str(master, "NICKNAME")
                    : Store.str(master, "TRUENAME");
            for (Map<String, Object> equipment : store.where("orderEquipments", "ORDER_ID", Store.str(order, "ORDER_ID"))) {
                if (myEquipmentId == null || Store.str(equipment, "MY_EQUIPMENT_ID").equals(myEquipmentId)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("ORDER_ID", Store.str(order, "ORDER_ID"));
                    row.put("CREATETIME", Store.str(order, "END_TIME"));
                    row.put("EQUIPMENT_NAME", Store.str(equipment, "EQUIPMENT_NAME"));
                    row.put("MASTER_NAME", name);
                    row.put("TOTAL_MONEY", Store.str(order, "TOTAL_MONEY"));
                    rows.add(0, row);
                }
            }
        }
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Store.str(b, "CREATETIME").compareTo(Store.str(a, "CREATETIME"));
            }
        });
        return rows;
    }

    /**
     * A piece of the user's equipment with its repairs: when it was added, the last repair's
     * master and money, the number of repairs and the list of them.
     */
    private Map<String, Object> info(Request r) {
        Map<String, Object> my = mine(r);
        if (my == null) {
            return Answers.fail("1", "设备不存在");
        }
        List<Map<String, Object>> repairs = repairs(r.get("APPUSER_ID"), Store.str(my, "MY_EQUIPMENT_ID"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("MY_EQUIPMENT_ID", Store.str(my, "MY_EQUIPMENT_ID"));
        detail.put("EQUIPMENT_NAME", Store.str(my, "MY_EQUIPMENT_NAME"));
        detail.put("EQUIPMENT_TYPE_NAME", Store.str(my, "EQUIPMENT_TYPE_NAME"));
        detail.put("CREATETIME", Store.str(my, "CREATETIME"));
        detail.put("MASTER_NAME", repairs.isEmpty() ? "" : repairs.get(0).get("MASTER_NAME"));
        detail.put("LAST_MONEY", repairs.isEmpty() ? "0.00" : repairs.get(0).get("TOTAL_MONEY"));
        detail.put("TOTAL", String.valueOf(repairs.size()));
        detail.put("repair_infoList", repairs);
        return Answers.ok("成功", detail);
    }

    /**
     * The repair reports of all the user's equipment, newest first; paged.
     */
    private Map<String, Object> reports(Request r) {
        return Answers.page("成功", repairs(r.get("APPUSER_ID"), null), r);
    }

    private static String text(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
