// Stand-in for the app's backend server (test code): invoice titles (app_invoice) and the invoice
// asked on an order (app_order_invoice).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An invoice title is a row of "invoices": INVOICE_ID, APPUSER_ID, INVOICE_TYPE ("1" ordinary,
 * "2" VAT), CATEGORY ("1" person, "2" company), UNIT_NAME, TAX_NUM, CONTENT (an INVOICE_CONTENT_ID
 * of the seed's "invoiceContents") and INVOICE_CONTENT (its label), BANK, BANK_NUMBER,
 * REFISTER_PHONE, REFISTER_ADDRESS (sic), IS_DEFAULT, STATUS, CREATETIME. A user's first title is the
 * default; making one the default clears the others; removing the default makes the newest remaining
 * one the default.
 * The invoice asked on an order is a row of "orderInvoices": ORDER_ID, INVOICE_ID, APPUSER_ID,
 * CREATETIME; the order then has IS_INVOICE "1".
 */
public class Invoices implements Area {

    static final String[] TITLE = {"INVOICE_ID", "APPUSER_ID", "INVOICE_TYPE", "CATEGORY", "UNIT_NAME", "TAX_NUM",
            "CONTENT", "INVOICE_CONTENT", "BANK", "BANK_NUMBER", "REFISTER_PHONE", "REFISTER_ADDRESS", "IS_DEFAULT",
            "STATUS", "CREATETIME"};

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_invoice/getList.do", this::list);
        server.on("app_invoice/add.do", this::add);
        server.on("app_invoice/getInfo.do", this::info);
        server.on("app_invoice/update.do", this::update);
        server.on("app_invoice/delete.do", this::delete);
        server.on("app_invoice/updateDefault.do", this::updateDefault);
        server.on("app_invoice_content/getList.do", this::contents);
        server.on("app_order_invoice/add.do", this::onOrder);
    }

    /**
     * The user's invoice titles, the default first; paged.
     */
    private Map<String, Object> list(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> title : store.where("invoices", "APPUSER_ID", r.get("APPUSER_ID"))) {
            rows.add(Store.str(title, "IS_DEFAULT").equals("1") ? 0 : rows.size(), Store.pick(title, TITLE));
        }
        return Answers.page("成功", rows, r);
    }

    /**
     * The user's title INVOICE_ID, or null when it is not theirs.
     */
    private Map<String, Object> mine(Request r) {
        Map<String, Object> title = store.find("invoices", "INVOICE_ID", r.get("INVOICE_ID"));
        if (title == null || !Store.str(title, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            return null;
        }
        return title;
    }

    private void makeDefault(Map<String, Object> title) {
        for (Map<String, Object> other : store.where("invoices", "APPUSER_ID", Store.str(title, "APPUSER_ID"))) {
            other.put("IS_DEFAULT", other == title ? "1" : "0");
        }
    }

    /**
     * The fields of the form into the title (those not sent become ""), the content's label looked
     * up by its id; false when the content is unknown.
     */
    private boolean fill(Map<String, Object> title, Request r) {
        Map<String, Object> content = store.find("invoiceContents", "INVOICE_CONTENT_ID", r.get("CONTENT"));
        if (content == null) {
            return false;
        }
        for (String key : new String[]{"INVOICE_TYPE", "CATEGORY", "UNIT_NAME", "TAX_NUM", "CONTENT", "BANK",
                "BANK_NUMBER", "REFISTER_PHONE", "REFISTER_ADDRESS"}) {
            title.put(key, r.get(key));
        }
        title.put("INVOICE_CONTENT", Store.str(content, "INVOICE_CONTENT"));
        return true;
    }

    /**
     * A new invoice title of the fields sent.
     */
    private Map<String, Object> add(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        Map<String, Object> title = new LinkedHashMap<>();
        title.put("INVOICE_ID", store.nextId());
        title.put("APPUSER_ID", r.get("APPUSER_ID"));
        if (!fill(title, r)) {
            return Answers.fail("1", "请选择发票内容");
        }
        title.put("IS_DEFAULT", store.where("invoices", "APPUSER_ID", r.get("APPUSER_ID")).isEmpty() ? "1" : "0");
        title.put("STATUS", "1");
        title.put("CREATETIME", store.now());
        store.table("invoices").add(title);
        return Answers.ok("添加成功", null);
    }

    private Map<String, Object> info(Request r) {
        Map<String, Object> title = mine(r);
        if (title == null) {
            return Answers.fail("1", "发票不存在");
        }
        return Answers.ok("成功", Store.pick(title, TITLE));
    }

    /**
     * The title takes the fields of the form; it stays the default or not.
     */
    private Map<String, Object> update(Request r) {
        Map<String, Object> title = mine(r);
        if (title == null) {
            return Answers.fail("1", "发票不存在");
        }
        Map<String, Object> changed = new LinkedHashMap<>(title);
        if (!fill(changed, r)) {
            return Answers.fail("1", "请选择发票内容");
        }
        title.putAll(changed);
        return Answers.ok("修改成功", null);
    }

    private Map<String, Object> delete(Request r) {
        Map<String, Object> title = mine(r);
        if (title == null) {
            return Answers.fail("1", "发票不存在");
        }
        store.table("invoices").remove(title);
        List<Map<String, Object>> left = store.where("invoices", "APPUSER_ID", r.get("APPUSER_ID"));
        if (Store.str(title, "IS_DEFAULT").equals("1") && !left.isEmpty()) {
            makeDefault(left.get(left.size() - 1));
        }
        return Answers.ok("删除成功", null);
    }

    private Map<String, Object> updateDefault(Request r) {
        Map<String, Object> title = mine(r);
        if (title == null) {
            return Answers.fail("1", "发票不存在");
        }
        makeDefault(title);
        return Answers.ok("设置成功", null);
    }

    /**
     * The invoice contents one can pick (seed "invoiceContents"), unpaged.
     */
    private Map<String, Object> contents(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> content : store.table("invoiceContents")) {
            rows.add(Store.pick(content, "INVOICE_CONTENT_ID", "INVOICE_CONTENT", "CREATETIME", "STATUS"));
        }
        return Answers.list("成功", rows);
    }

    /**
     * The customer asks the invoice of a done order ("6" or "7") on one of their titles, once.
     */
    private Map<String, Object> onOrder(Request r) {
        Map<String, Object> order = Orders.customersOrder(store, r);
        if (order == null) {
            return Answers.fail("1", "订单不存在");
        }
        if (!Store.str(order, "STATUS").equals("6") && !Store.str(order, "STATUS").equals("7")) {
            return Answers.fail("1", "订单完成后才能申请发票");
        }
        if (Store.str(order, "IS_INVOICE").equals("1")) {
            return Answers.fail("1", "该订单已申请发票");
        }
        Map<String, Object> title = store.find("invoices", "INVOICE_ID", r.get("INVOICE_ID"));
        if (title == null || !Store.str(title, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            return Answers.fail("1", "发票不存在");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ORDER_ID", r.get("ORDER_ID"));
        row.put("INVOICE_ID", r.get("INVOICE_ID"));
        row.put("APPUSER_ID", r.get("APPUSER_ID"));
        row.put("CREATETIME", store.now());
        store.table("orderInvoices").add(row);
        order.put("IS_INVOICE", "1");
        return Answers.ok("申请成功", null);
    }
}
