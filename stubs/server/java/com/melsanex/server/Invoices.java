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
 * REFISTER_PHONE, REFISTER_ADDRESS (sic), IS_DEFAULT ("1" for the user's first), STATUS, CREATETIME.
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
     * A new invoice title of the fields sent.
     */
    private Map<String, Object> add(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        Map<String, Object> content = store.find("invoiceContents", "INVOICE_CONTENT_ID", r.get("CONTENT"));
        Map<String, Object> title = new LinkedHashMap<>();
        for (String key : TITLE) {
            title.put(key, r.get(key));
        }
        title.put("INVOICE_ID", store.nextId());
        title.put("INVOICE_CONTENT", content == null ? "" : Store.str(content, "INVOICE_CONTENT"));
        title.put("IS_DEFAULT", store.where("invoices", "APPUSER_ID", r.get("APPUSER_ID")).isEmpty() ? "1" : "0");
        title.put("STATUS", "1");
        title.put("CREATETIME", store.now());
        store.table("invoices").add(title);
        return Answers.ok("添加成功", null);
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
