// Stand-in for the app's backend server (test code): the masters' ranking (app_appuser/rankingList).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The audited masters (IS_AUDIT "1") by their total income (BALANCE), highest first; equal incomes
 * keep the order the masters joined in. data1 is the requester's own row, ranking "0" when the
 * requester is not a ranked master.
 */
public class Ranking implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_appuser/rankingList.do", this::rankingList);
    }

    private static Map<String, Object> row(Map<String, Object> user, String ranking, String me) {
        Map<String, Object> row = Store.pick(user, "APPUSER_ID", "LOGO", "PHONE", "TRUENAME", "NICKNAME");
        row.put("ranking", ranking);
        row.put("TOTAL_MONEY", Bills.money(Store.number(Store.str(user, "BALANCE"))));
        row.put("IS_ME", me);
        return row;
    }

    private Map<String, Object> rankingList(Request r) {
        List<Map<String, Object>> masters = new ArrayList<>(store.where("users", "IS_AUDIT", "1"));
        Collections.sort(masters, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(Store.number(Store.str(b, "BALANCE")), Store.number(Store.str(a, "BALANCE")));
            }
        });
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> mine = null;
        for (Map<String, Object> master : masters) {
            boolean me = Store.str(master, "APPUSER_ID").equals(r.get("APPUSER_ID"));
            Map<String, Object> row = row(master, String.valueOf(rows.size() + 1), me ? "1" : "0");
            rows.add(row);
            if (me) {
                mine = row;
            }
        }
        if (mine == null) {
            Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
            mine = row(user == null ? new HashMap<String, Object>() : user, "0", "1");
        }
        Map<String, Object> answer = Answers.list("成功", rows);
        answer.put("data1", mine);
        return answer;
    }
}
