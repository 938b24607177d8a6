// Stand-in for the app's backend server (test code): messages (app_info) and the check before a
// service message opens its order (app_order/checkStatus).
package com.melsanex.server;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are rows of the "infos" table: INFO_ID, APPUSER_ID, GENRE (recipient role: "1"
 * customer, "2" master), TYPE ("1" service, any other system), CATEGORY ("1" about the order
 * ORDER_ID, "5"/"6" an article page; ORDER_ID is "0" when none), STATUS ("1" unread, "2" read),
 * TITLE, SIMPLE (the summary line), CONTENT, CREATETIME, DELETED ("1" once cleared; never sent).
 * Rows of APPUSER_ID "0" (the seed's) are for everybody in the role GENRE ("" for both roles): each
 * user gets an own copy (SOURCE_ID = the row's INFO_ID) the first time their messages are read,
 * so read state and clearing are per user. Every change of an order's status writes a service
 * message to its customer (orderChanged); the customer's payment and review also to its master.
 */
public class Messages implements Area {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String[] FIELDS = {"INFO_ID", "APPUSER_ID", "TITLE", "SIMPLE", "CONTENT", "TYPE", "CATEGORY",
            "GENRE", "ORDER_ID", "STATUS", "CREATETIME"};
    private static final Map<String, String[]> CUSTOMER = new LinkedHashMap<>();
    private static final Map<String, String[]> MASTER = new LinkedHashMap<>();

    static {
        CUSTOMER.put("1", new String[]{"订单已提交", "您的订单已提交，请等待师傅接单"});
        CUSTOMER.put("2", new String[]{"师傅已接单", "已为您安排好师傅，请保持电话畅通"});
        CUSTOMER.put("3", new String[]{"师傅已到达", "师傅已上门，正在为您检修"});
        CUSTOMER.put("4", new String[]{"账单待支付", "师傅已提交账单，请您确认并支付"});
        CUSTOMER.put("5", new String[]{"账单已支付", "您已支付账单，等待师傅确认完成"});
        CUSTOMER.put("6", new String[]{"维修已完成", "订单已完成，欢迎您评价师傅的服务"});
        CUSTOMER.put("7", new String[]{"评价成功", "感谢您的评价"});
        CUSTOMER.put("8", new String[]{"订单已取消", "您的订单已取消"});
        MASTER.put("5", new String[]{"客户已付款", "客户已支付账单，请确认完成"});
        MASTER.put("7", new String[]{"客户已评价", "客户已评价您的服务"});
    }

    private Store store;
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        store = server.store();
        server.on("app_info/typeCount.do", this::typeCount);
        server.on("app_info/getList.do", this::list);
        server.on("app_info/update.do", this::read);
        server.on("app_info/info.do", this::info);
        server.on("app_info/empty.do", this::empty);
        server.on("app_order/checkStatus.do", this::checkStatus);
    }

    /**
     * The service messages of an order now in status: to its customer, and for the payment ("5")
     * and the review ("7") to its master.
     */
    static void orderChanged(Store store, Map<String, Object> order, String status) {
        send(store, Store.str(order, "APPUSER_ID"), "1", order, CUSTOMER.get(status));
        if (!Store.str(order, "MASTER_ID").isEmpty()) {
            send(store, Store.str(order, "MASTER_ID"), "2", order, MASTER.get(status));
        }
    }

    private static void send(Store store, String userId, String genre, Map<String, Object> order, String[] text) {
        if (text == null) {
            return;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("INFO_ID", store.nextId());
        info.put("APPUSER_ID", userId);
        info.put("TITLE", text[0]);
        info.put("SIMPLE", text[1]);
        info.put("CONTENT", "订单编号：" + Store.str(order, "ORDER_NO") + "，" + text[1]);
        info.put("TYPE", "1");
        info.put("CATEGORY", "1");
        info.put("GENRE", genre);
        info.put("ORDER_ID", Store.str(order, "ORDER_ID"));
        info.put("STATUS", "1");
        info.put("CREATETIME", store.now());
        info.put("DELETED", "0");
        store.table("infos").add(info);
    }

    /**
     * The messages of the user in the role GENRE (not cleared), the newest first; the messages for
     * everybody are copied to the user first.
     */
    private List<Map<String, Object>> inbox(Request r) {
        String userId = r.get("APPUSER_ID");
        String genre = r.get("GENRE");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (store.find("users", "APPUSER_ID", userId) == null || userId.equals("0")) {
            return rows;
        }
        for (Map<String, Object> common : store.where("infos", "APPUSER_ID", "0")) {
            String forGenre = Store.str(common, "GENRE");
            if (!forGenre.isEmpty() && !forGenre.equals(genre) || copied(userId, genre, Store.str(common, "INFO_ID"))) {
                continue;
            }
            Map<String, Object> copy = new LinkedHashMap<>(common);
            copy.put("INFO_ID", store.nextId());
            copy.put("SOURCE_ID", Store.str(common, "INFO_ID"));
            copy.put("APPUSER_ID", userId);
            copy.put("GENRE", genre);
            copy.put("STATUS", "1");
            copy.put("DELETED", "0");
            store.table("infos").add(copy);
        }
        for (Map<String, Object> info : store.where("infos", "APPUSER_ID", userId)) {
            if (Store.str(info, "GENRE").equals(genre) && !Store.str(info, "DELETED").equals("1")) {
                rows.add(0, info);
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

    private boolean copied(String userId, String genre, String sourceId) {
        for (Map<String, Object> info : store.where("infos", "APPUSER_ID", userId)) {
            if (Store.str(info, "SOURCE_ID").equals(sourceId) && Store.str(info, "GENRE").equals(genre)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isService(Map<String, Object> info) {
        return Store.str(info, "TYPE").equals("1");
    }

    /**
     * The unread counts of the user's messages in the role GENRE: service ("1") and system ("0").
     */
    private Map<String, Object> typeCount(Request r) {
        int service = 0;
        int system = 0;
        for (Map<String, Object> info : inbox(r)) {
            if (Store.str(info, "STATUS").equals("1")) {
                if (isService(info)) {
                    service++;
                } else {
                    system++;
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(count("1", "服务消息", service));
        rows.add(count("0", "系统消息", system));
        return Answers.list("成功", rows);
    }

    private static Map<String, Object> count(String type, String title, int count) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TYPE", type);
        row.put("TITLE", title);
        row.put("COUNT", String.valueOf(count));
        return row;
    }

    /**
     * The service (TYPE "1") or system (any other TYPE) messages of the user in the role GENRE,
     * the newest first; paged.
     */
    private Map<String, Object> list(Request r) {
        boolean service = r.get("TYPE").equals("1");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> info : inbox(r)) {
            if (isService(info) == service) {
                rows.add(Store.pick(info, FIELDS));
            }
        }
        return Answers.page("成功", rows, r);
    }

    /**
     * The user's message INFO_ID (not cleared), or null.
     */
    private Map<String, Object> mine(Request r) {
        Map<String, Object> info = store.find("infos", "INFO_ID", r.get("INFO_ID"));
        if (info == null || r.get("APPUSER_ID").isEmpty() || !Store.str(info, "APPUSER_ID").equals(r.get("APPUSER_ID"))
                || Store.str(info, "DELETED").equals("1")) {
            return null;
        }
        return info;
    }

    private Map<String, Object> read(Request r) {
        Map<String, Object> info = mine(r);
        if (info == null) {
            return Answers.fail("1", "消息不存在");
        }
        info.put("STATUS", "2");
        return Answers.ok("成功", null);
    }

    /**
     * Marks the message read and answers the address of its page (served at info/<INFO_ID>.html).
     */
    private Map<String, Object> info(Request r) {
        Map<String, Object> info = mine(r);
        if (info == null) {
            return Answers.fail("1", "消息不存在");
        }
        info.put("STATUS", "2");
        String path = "info/" + Store.str(info, "INFO_ID") + ".html";
        String page = "<html><head><meta charset=\"UTF-8\"></head><body><h3>" + Store.str(info, "TITLE") + "</h3><p>"
                + Store.str(info, "CREATETIME") + "</p>" + Store.str(info, "CONTENT") + "</body></html>";
        store.files.put(path, new Store.StoredFile(path, "text/html; charset=UTF-8", page.getBytes(UTF8)));
        return Answers.ok("成功", server.root() + path);
    }

    /**
     * Clears the user's messages of the kind TYPE in the role GENRE.
     */
    private Map<String, Object> empty(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        boolean service = r.get("TYPE").equals("1");
        for (Map<String, Object> info : inbox(r)) {
            if (isService(info) == service) {
                info.put("DELETED", "1");
            }
        }
        return Answers.ok("清空成功", "");
    }

    /**
     * Whether the order of a service message may be opened: by its customer (TYPE "1") or by its
     * master (TYPE "2").
     */
    private Map<String, Object> checkStatus(Request r) {
        Map<String, Object> order = store.find("orders", "ORDER_ID", r.get("ORDER_ID"));
        if (order == null) {
            return Answers.fail("1", "订单不存在");
        }
        if (Store.str(order, "DELETED").equals("1")) {
            return Answers.fail("1", "订单已被删除");
        }
        if (r.get("TYPE").equals("2")) {
            if (r.get("APPUSER_ID").isEmpty() || !Store.str(order, "MASTER_ID").equals(r.get("APPUSER_ID"))) {
                return Answers.fail("1", "订单已被其他师傅接单");
            }
        } else if (!Store.str(order, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            return Answers.fail("1", "订单不存在");
        }
        return Answers.ok("成功", null);
    }
}
