// Stand-in for the app's backend server (test code): the answer wrappers.
package com.melsanex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * BaseResult {"response","desc","data"} and BaseListResult {"response","desc","data":[],"total","pages"}.
 * "0" is success; any other response is a failure whose desc the app shows.
 */
public class Answers {

    public static Map<String, Object> ok(String desc, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("response", "0");
        answer.put("desc", desc);
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(String code, String desc) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("response", code);
        answer.put("desc", desc);
        return answer;
    }

    /**
     * An unpaged list: every row, one page.
     */
    public static Map<String, Object> list(String desc, List<?> rows) {
        Map<String, Object> answer = ok(desc, rows);
        answer.put("total", rows.size());
        answer.put("pages", rows.isEmpty() ? 0 : 1);
        return answer;
    }

    /**
     * Page PAGE (0-based) of COUNT rows; pages = ceil(total / COUNT). A page past the end is empty.
     */
    public static Map<String, Object> page(String desc, List<?> rows, Request request) {
        int count = request.getInt("COUNT", 10);
        if (count <= 0) {
            count = 10;
        }
        int page = request.getInt("PAGE", 0);
        List<Object> part = new ArrayList<>();
        for (int i = page * count; i >= 0 && i < rows.size() && i < (page + 1) * count; i++) {
            part.add(rows.get(i));
        }
        Map<String, Object> answer = ok(desc, part);
        answer.put("total", rows.size());
        answer.put("pages", (rows.size() + count - 1) / count);
        return answer;
    }
}
