// Stand-in for the app's backend server (test code): messages (app_info).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are rows of the "infos" table: INFO_ID, APPUSER_ID, GENRE (recipient role), TYPE
 * ("1" service, any other system), STATUS ("1" unread, "2" read), TITLE, CONTENT, ...
 */
public class Messages implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_info/typeCount.do", this::typeCount);
    }

    /**
     * The unread counts of the user's messages in the role GENRE: service ("1") and system ("0").
     */
    private Map<String, Object> typeCount(Request r) {
        int service = 0;
        int system = 0;
        for (Map<String, Object> info : store.where("infos", "APPUSER_ID", r.get("APPUSER_ID"))) {
            if (Store.str(info, "GENRE").equals(r.get("GENRE")) && Store.str(info, "STATUS").equals("1")) {
                if (Store.str(info, "TYPE").equals("1")) {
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
}
