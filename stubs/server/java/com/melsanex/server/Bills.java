// Stand-in for the app's backend server (test code): an order's bills and their payment
// (app_order: addOrderJoin, saveOrderJoin, getOrderJoinInfo, updateOrderJoin, getAllOrderJoin, goPay,
// pay, wechatapp, contrary, and the payment provider's notify).
package com.melsanex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A bill is a row of "orderJoins": ORDER_JOIN_ID, ORDER_ID, ORDER_NO, INTENTION, PAYABLE and
 * REAL_PAY (the sum of its lines), FREIGHT ("0.00"), STATUS ("1" to pay, "2" paid), PAYWAY ("1"
 * Alipay, "2" WeChat, "4" nothing to pay), PAY_TIME, CREATETIME. Its lines are rows of
 * "orderProjects": ORDER_PROJECT_ID, ORDER_JOIN_ID, ORDER_PROJECT ("1" door fee, "2" extra fee,
 * "3" part), PROJECT_NAME, PRICE, STATUS (the label: "0" extra fee, "1" door fee, "2" part, "3"
 * shipped by the maker, "4" on its way), LOGISTICS and COURIER_NUMBER (the shipment of a part; the
 * back office, which this stand-in has not, sets them with STATUS "4").
 * The master writes a bill on an order in repair ("3") or paid ("5") with no bill to pay; the order
 * then waits for payment ("4", IS_PAY "1"). A bill is paid by the payment provider's notify
 * (notify.do), which the provider sends once the customer paid in its app: pay and wechatapp start
 * a payment ("payments": OUT_TRADE_NO, ORDER_JOIN_ID, ORDER_ID, APPUSER_ID, PAYWAY, MONEY, STATUS "1"
 * waiting / "2" paid, CREATETIME) and answer what the provider's app needs. There is no provider
 * here: its apps (stand-ins in the app) answer unpaid, and a test may play the provider. A bank
 * transfer (contrary) only answers the company's account: the company, which this stand-in has
 * not, would confirm the money. When no bill is left to pay the order is paid ("5", IS_PAY "2").
 * The order's TOTAL_MONEY and PAYABLE are the sum of its bills (its door fee while it has none),
 * REAL_PAY the sum paid, PAYWAY and PAY_TIME those of the last bill paid.
 */
public class Bills implements Area {

    private static final String[] BILL = {"ORDER_JOIN_ID", "ORDER_ID", "ORDER_NO", "INTENTION", "PAYWAY", "REAL_PAY",
            "PAYABLE", "FREIGHT", "PAY_TIME", "STATUS"};
    private static final String[] LINE = {"ORDER_PROJECT_ID", "ORDER_JOIN_ID", "ORDER_PROJECT", "PROJECT_NAME", "PRICE",
            "STATUS", "LOGISTICS", "COURIER_NUMBER"};

    private StandInServer server;
    private Store store;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        store = server.store();
        server.on("app_order/addOrderJoin.do", this::newBill);
        server.on("app_order/saveOrderJoin.do", this::save);
        server.on("app_order/getOrderJoinInfo.do", this::billInfo);
        server.on("app_order/updateOrderJoin.do", this::update);
        server.on("app_order/getAllOrderJoin.do", this::all);
        server.on("app_order/goPay.do", this::goPay);
        server.on("app_order/pay.do", this::alipay);
        server.on("app_order/wechatapp.do", this::wechat);
        server.on("app_order/contrary.do", this::contrary);
        server.on("app_order/notify.do", this::notifyPaid);
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * A bill as the app reads it, with its lines.
     */
    static Map<String, Object> bean(Store store, Map<String, Object> bill) {
        Map<String, Object> out = Store.pick(bill, BILL);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> line : store.where("orderProjects", "ORDER_JOIN_ID", Store.str(bill, "ORDER_JOIN_ID"))) {
            lines.add(Store.pick(line, LINE));
        }
        out.put("order_projectList", lines);
        return out;
    }

    /**
     * The order's bills, oldest first.
     */
    static List<Map<String, Object>> bills(Store store, String orderId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> bill : store.where("orderJoins", "ORDER_ID", orderId)) {
            out.add(bean(store, bill));
        }
        return out;
    }

    /**
     * Recomputes the order's money from its bills (see the class comment).
     */
    private void totals(Map<String, Object> order) {
        List<Map<String, Object>> bills = store.where("orderJoins", "ORDER_ID", Store.str(order, "ORDER_ID"));
        double total = 0;
        double paid = 0;
        String unpaid = "2";
        for (Map<String, Object> bill : bills) {
            total += Store.number(Store.str(bill, "PAYABLE"));
            if (Store.str(bill, "STATUS").equals("2")) {
                paid += Store.number(Store.str(bill, "REAL_PAY"));
                order.put("PAYWAY", Store.str(bill, "PAYWAY"));
                order.put("PAY_TIME", Store.str(bill, "PAY_TIME"));
            } else {
                unpaid = "1";
            }
        }
        String payable = bills.isEmpty() ? Store.str(order, "DOOR_SERVICE") : money(total);
        order.put("TOTAL_MONEY", payable);
        order.put("PAYABLE", payable);
        order.put("REAL_PAY", money(paid));
        order.put("IS_PAY", unpaid);
    }

    /**
     * The lines of ORDER_PROJECT (JSON array text of {ORDER_PROJECT, PROJECT_NAME, PRICE, STATUS}),
     * or null when a price is not a number (an empty one included).
     */
    private static List<Map<String, Object>> lines(Request r) {
        JsonArray array;
        try {
            array = new Gson().fromJson(r.get("ORDER_PROJECT"), JsonArray.class);
        } catch (RuntimeException e) {
            array = null;
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        for (JsonElement element : array == null ? new JsonArray() : array) {
            JsonObject row = element.getAsJsonObject();
            Map<String, Object> line = new LinkedHashMap<>();
            for (String key : new String[]{"ORDER_PROJECT", "PROJECT_NAME", "PRICE", "STATUS"}) {
                JsonElement value = row.get(key);
                line.put(key, value == null || value.isJsonNull() ? "" : value.getAsString());
            }
            try {
                double price = Double.parseDouble(Store.str(line, "PRICE").trim());
                if (price < 0) {
                    return null;
                }
                line.put("PRICE", money(price));
            } catch (NumberFormatException e) {
                return null;
            }
            line.put("LOGISTICS", "");
            line.put("COURIER_NUMBER", "");
            lines.add(line);
        }
        return lines;
    }

    /**
     * Stores the lines under the bill (replacing any it had) and sets its sums.
     */
    private void putLines(Map<String, Object> bill, List<Map<String, Object>> lines) {
        String billId = Store.str(bill, "ORDER_JOIN_ID");
        store.table("orderProjects").removeAll(store.where("orderProjects", "ORDER_JOIN_ID", billId));
        double sum = 0;
        for (Map<String, Object> line : lines) {
            line.put("ORDER_PROJECT_ID", store.nextId());
            line.put("ORDER_JOIN_ID", billId);
            store.table("orderProjects").add(line);
            sum += Store.number(Store.str(line, "PRICE"));
        }
        bill.put("PAYABLE", money(sum));
        bill.put("REAL_PAY", money(sum));
    }

    /**
     * What the bill form starts from (read only; the app sends ORDER_ID alone): the first bill
     * of an order starts with its door fee (ORDER_PROJECT "1"), a later one empty ("0").
     */
    private Map<String, Object> newBill(Request r) {
        Map<String, Object> order = store.find("orders", "ORDER_ID", r.get("ORDER_ID"));
        if (order == null) {
            return Answers.fail("1", "订单不存在");
        }
        String refused = whyNoBill(order);
        if (refused != null) {
            return Answers.fail("1", refused);
        }
        boolean first = store.where("orderJoins", "ORDER_ID", r.get("ORDER_ID")).isEmpty();
        Map<String, Object> data = Store.pick(order, "ORDER_ID", "ORDER_NO");
        data.put("ORDER_PROJECT", first ? "1" : "0");
        data.put("PROJECT_NAME", first ? "上门服务费" : "");
        data.put("PRICE", first ? Store.str(order, "DOOR_SERVICE") : "0.00");
        data.put("PAYABLE", data.get("PRICE"));
        data.put("STATUS", "1");
        return Answers.ok("成功", data);
    }

    /**
     * Why the order takes no new bill now, or null.
     */
    private static String whyNoBill(Map<String, Object> order) {
        String status = Store.str(order, "STATUS");
        if (status.equals("4") || !Store.str(order, "IS_PAY").equals("2")) {
            return "上一个账单未付款";
        }
        if (!status.equals("3") && !status.equals("5")) {
            return "订单不在维修中，不能新增账单";
        }
        return null;
    }

    /**
     * The order's master writes a new bill; the order waits for payment.
     */
    private Map<String, Object> save(Request r) {
        Map<String, Object> order = Orders.mastersOrder(store, r);
        if (order == null) {
            return Answers.fail("1", "不是您的订单");
        }
        String refused = whyNoBill(order);
        if (refused != null) {
            return Answers.fail("1", refused);
        }
        List<Map<String, Object>> lines = lines(r);
        if (lines == null || lines.isEmpty()) {
            return Answers.fail("1", lines == null ? "请填写价格" : "请添加账单项目");
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("ORDER_JOIN_ID", store.nextId());
        bill.put("ORDER_ID", r.get("ORDER_ID"));
        bill.put("ORDER_NO", Store.str(order, "ORDER_NO"));
        bill.put("INTENTION", r.get("INTENTION"));
        bill.put("PAYWAY", "");
        bill.put("FREIGHT", "0.00");
        bill.put("PAY_TIME", "");
        bill.put("STATUS", "1");
        bill.put("CREATETIME", store.now());
        putLines(bill, lines);
        store.table("orderJoins").add(bill);
        totals(order);
        Orders.setStatus(store, order, "4");
        return Answers.ok("账单已提交", Store.str(bill, "ORDER_JOIN_ID"));
    }

    /**
     * The bill ORDER_JOIN_ID of the order ORDER_ID, or null.
     */
    private Map<String, Object> bill(Request r) {
        Map<String, Object> bill = store.find("orderJoins", "ORDER_JOIN_ID", r.get("ORDER_JOIN_ID"));
        return bill == null || !Store.str(bill, "ORDER_ID").equals(r.get("ORDER_ID")) ? null : bill;
    }

    private Map<String, Object> billInfo(Request r) {
        Map<String, Object> bill = bill(r);
        if (bill == null || Orders.mastersOrder(store, r) == null) {
            return Answers.fail("1", "账单不存在");
        }
        return Answers.ok("成功", bean(store, bill));
    }

    /**
     * The order's master changes a bill that is not paid yet.
     */
    private Map<String, Object> update(Request r) {
        Map<String, Object> bill = bill(r);
        Map<String, Object> order = Orders.mastersOrder(store, r);
        if (bill == null || order == null) {
            return Answers.fail("1", "账单不存在");
        }
        if (!Store.str(bill, "STATUS").equals("1")) {
            return Answers.fail("1", "账单已付款，不能修改");
        }
        List<Map<String, Object>> lines = lines(r);
        if (lines == null || lines.isEmpty()) {
            return Answers.fail("1", lines == null ? "请填写价格" : "请添加账单项目");
        }
        bill.put("INTENTION", r.get("INTENTION"));
        putLines(bill, lines);
        totals(order);
        return Answers.ok("账单已修改", Store.str(bill, "ORDER_JOIN_ID"));
    }

    /**
     * The order's bills, for its customer or its master.
     */
    private Map<String, Object> all(Request r) {
        if (Orders.customersOrder(store, r) == null && Orders.mastersOrder(store, r) == null) {
            return Answers.fail("1", "订单不存在");
        }
        return Answers.list("成功", bills(store, r.get("ORDER_ID")));
    }

    /**
     * The customer's bill to pay, or null.
     */
    private Map<String, Object> customersBill(Request r) {
        return Orders.customersOrder(store, r) == null ? null : bill(r);
    }

    /**
     * The bill to pay: data1 "1" when nothing is left to pay (a paid bill, or one of 0.00, which is
     * settled at once with PAYWAY "4"), else "0".
     */
    private Map<String, Object> goPay(Request r) {
        Map<String, Object> bill = customersBill(r);
        if (bill == null) {
            return Answers.fail("1", "账单不存在");
        }
        if (Store.str(bill, "STATUS").equals("1") && Store.number(Store.str(bill, "REAL_PAY")) == 0) {
            paid(bill, "4");
        }
        Map<String, Object> answer = Answers.ok("成功", bean(store, bill));
        answer.put("data1", Store.str(bill, "STATUS").equals("2") ? "1" : "0");
        return answer;
    }

    /**
     * Why the customer may not pay REAL_PAY for the bill now, or null.
     */
    private static String whyNotPay(Map<String, Object> bill, Request r) {
        if (bill == null) {
            return "账单不存在";
        }
        if (!Store.str(bill, "STATUS").equals("1")) {
            return "账单已支付";
        }
        if (Store.number(r.get("REAL_PAY")) != Store.number(Store.str(bill, "REAL_PAY"))) {
            return "支付金额有误";
        }
        return null;
    }

    private Map<String, Object> startPayment(Map<String, Object> bill, Request r, String payway) {
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("OUT_TRADE_NO", store.nextId());
        payment.put("ORDER_JOIN_ID", Store.str(bill, "ORDER_JOIN_ID"));
        payment.put("ORDER_ID", Store.str(bill, "ORDER_ID"));
        payment.put("APPUSER_ID", r.get("APPUSER_ID"));
        payment.put("PAYWAY", payway);
        payment.put("MONEY", Store.str(bill, "REAL_PAY"));
        payment.put("STATUS", "1");
        payment.put("CREATETIME", store.now());
        store.table("payments").add(payment);
        return payment;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Alipay (PAYWAY "1"): data is the signed order string the Alipay app pays, with the trade
     * number and amount in biz_content and where to notify.
     */
    private Map<String, Object> alipay(Request r) {
        Map<String, Object> bill = customersBill(r);
        String refused = whyNotPay(bill, r);
        if (refused != null) {
            return Answers.fail("1", refused);
        }
        Map<String, Object> payment = startPayment(bill, r, "1");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", Store.str(payment, "OUT_TRADE_NO"));
        biz.addProperty("total_amount", Store.str(payment, "MONEY"));
        biz.addProperty("subject", "订单" + Store.str(bill, "ORDER_NO"));
        String content = "app_id=standin&biz_content=" + encode(biz.toString()) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + encode(server.url() + "app_order/notify.do")
                + "&timestamp=" + encode(store.now()) + "&version=1.0";
        return Answers.ok("成功", content + "&sign=" + StandInServer.md5(content));
    }

    /**
     * WeChat Pay: data is the JSON of the prepaid order the WeChat app pays (appid, partnerid,
     * prepayid, package, noncestr, timestamp, sign).
     */
    private Map<String, Object> wechat(Request r) {
        Map<String, Object> bill = customersBill(r);
        String refused = whyNotPay(bill, r);
        if (refused != null) {
            return Answers.fail("1", refused);
        }
        Map<String, Object> payment = startPayment(bill, r, "2");
        payment.put("PREPAY_ID", "wx" + Store.str(payment, "OUT_TRADE_NO"));
        JsonObject req = new JsonObject();
        req.addProperty("appid", "WECHAT_APP_ID");
        req.addProperty("partnerid", "standin");
        req.addProperty("prepayid", Store.str(payment, "PREPAY_ID"));
        req.addProperty("package", "Sign=WXPay");
        req.addProperty("noncestr", store.nextId());
        req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.addProperty("sign", StandInServer.md5(req.toString()));
        return Answers.ok("成功", req.toString());
    }

    /**
     * Bank transfer: the company's account and the amount to transfer; the bill stays to pay.
     */
    private Map<String, Object> contrary(Request r) {
        Map<String, Object> bill = customersBill(r);
        String refused = whyNotPay(bill, r);
        if (refused != null) {
            return Answers.fail("1", refused);
        }
        Map<String, Object> answer = Answers.ok("请按以下账户转账", null);
        answer.put("COMPANY", store.config("COMPANY"));
        answer.put("OPEN_BANK", store.config("OPEN_BANK"));
        answer.put("COMPANY_ACCOUNT", store.config("COMPANY_ACCOUNT"));
        answer.put("MONEY", Store.str(bill, "REAL_PAY"));
        return answer;
    }

    /**
     * The payment provider's notify that the trade out_trade_no was paid (trade_status
     * TRADE_SUCCESS, total_amount): its bill is paid, unless it was changed since. Like the app's
     * requests it comes as a signed envelope.
     */
    private Map<String, Object> notifyPaid(Request r) {
        Map<String, Object> payment = store.find("payments", "OUT_TRADE_NO", r.get("out_trade_no"));
        if (payment == null || Store.number(r.get("total_amount")) != Store.number(Store.str(payment, "MONEY"))) {
            return Answers.fail("1", "交易不存在");
        }
        if (!r.get("trade_status").equals("TRADE_SUCCESS") || Store.str(payment, "STATUS").equals("2")) {
            return Answers.ok("success", null);
        }
        payment.put("STATUS", "2");
        Map<String, Object> bill = store.find("orderJoins", "ORDER_JOIN_ID", Store.str(payment, "ORDER_JOIN_ID"));
        // A bill changed after the payment started is not settled by it.
        if (Store.str(bill, "STATUS").equals("1")
                && Store.number(Store.str(bill, "REAL_PAY")) == Store.number(Store.str(payment, "MONEY"))) {
            paid(bill, Store.str(payment, "PAYWAY"));
        }
        return Answers.ok("success", null);
    }

    /**
     * The bill is paid: its money is pending for the order's master (NO_USABLE) until the repair
     * is confirmed, and the order is paid when no bill is left to pay.
     */
    private void paid(Map<String, Object> bill, String payway) {
        bill.put("STATUS", "2");
        bill.put("PAYWAY", payway);
        bill.put("PAY_TIME", store.now());
        Map<String, Object> order = store.find("orders", "ORDER_ID", Store.str(bill, "ORDER_ID"));
        totals(order);
        Map<String, Object> master = store.find("users", "APPUSER_ID", Store.str(order, "MASTER_ID"));
        if (master != null) {
            master.put("NO_USABLE", money(Store.number(Store.str(master, "NO_USABLE"))
                    + Store.number(Store.str(bill, "REAL_PAY"))));
        }
        if (Store.str(order, "IS_PAY").equals("2") && Store.str(order, "STATUS").equals("4")) {
            Orders.setStatus(store, order, "5");
        }
    }
}
