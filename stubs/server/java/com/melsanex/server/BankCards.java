// Stand-in for the app's backend server (test code): a user's bank cards (app_bank_card).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A card is a row of "bankCards": BANK_CARD_ID, APPUSER_ID, CRAD_HOLDER (sic), CARD_NUMBER,
 * BANK_NAME, PIC (the bank's logo, a path on this server), CREATETIME, STATUS. The bank is the one
 * of the seed "bankBins" (BIN, bankname, banklogo) whose BIN starts the card number, the longest
 * when several do. Logos are answered as absolute URLs: the app loads them as they are.
 */
public class BankCards implements Area {

    private StandInServer server;
    private Store store;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        store = server.store();
        server.on("app_bank_card/getList.do", this::list);
        server.on("app_bank_card/delete.do", this::delete);
        server.on("app_bank_card/selectBank.do", this::selectBank);
        server.on("app_bank_card/add.do", this::add);
    }

    /**
     * The bank of the card number, or null.
     */
    private Map<String, Object> bank(String number) {
        Map<String, Object> found = null;
        if (!number.matches("\\d+")) {
            return null;
        }
        for (Map<String, Object> bin : store.table("bankBins")) {
            String prefix = Store.str(bin, "BIN");
            if (number.startsWith(prefix) && (found == null || prefix.length() > Store.str(found, "BIN").length())) {
                found = bin;
            }
        }
        return found;
    }

    private Map<String, Object> list(Request r) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : store.where("bankCards", "APPUSER_ID", r.get("APPUSER_ID"))) {
            Map<String, Object> row = Store.pick(card, "BANK_CARD_ID", "APPUSER_ID", "CRAD_HOLDER", "CARD_NUMBER",
                    "BANK_NAME", "CREATETIME", "STATUS");
            row.put("PIC", server.root() + Store.str(card, "PIC"));
            cards.add(row);
        }
        return Answers.list("成功", cards);
    }

    private Map<String, Object> delete(Request r) {
        Map<String, Object> card = store.find("bankCards", "BANK_CARD_ID", r.get("BANK_CARD_ID"));
        if (card == null || !Store.str(card, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            return Answers.fail("1", "银行卡不存在");
        }
        store.table("bankCards").remove(card);
        return Answers.ok("删除成功", null);
    }

    /**
     * The bank of the (partly typed) card number as top-level bankname and banklogo.
     */
    private Map<String, Object> selectBank(Request r) {
        Map<String, Object> bank = bank(r.get("CARD_NUMBER"));
        if (bank == null) {
            return Answers.fail("1", "未识别的银行卡");
        }
        Map<String, Object> answer = Answers.ok("成功", null);
        answer.put("bankname", Store.str(bank, "bankname"));
        answer.put("banklogo", server.root() + Store.str(bank, "banklogo"));
        return answer;
    }

    /**
     * Binds a card of 12 to 19 digits of a known bank; the bank and its logo are looked up here.
     */
    private Map<String, Object> add(Request r) {
        if (store.find("users", "APPUSER_ID", r.get("APPUSER_ID")) == null) {
            return Answers.fail("1", "请先登录");
        }
        if (r.get("CRAD_HOLDER").trim().isEmpty()) {
            return Answers.fail("1", "请输入持卡人姓名");
        }
        String number = r.get("CARD_NUMBER");
        Map<String, Object> bank = bank(number);
        if (bank == null || number.length() < 12 || number.length() > 19) {
            return Answers.fail("1", "请输入正确的卡号");
        }
        for (Map<String, Object> card : store.where("bankCards", "APPUSER_ID", r.get("APPUSER_ID"))) {
            if (Store.str(card, "CARD_NUMBER").equals(number)) {
                return Answers.fail("1", "该银行卡已绑定");
            }
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("BANK_CARD_ID", store.nextId());
        card.put("APPUSER_ID", r.get("APPUSER_ID"));
        card.put("CRAD_HOLDER", r.get("CRAD_HOLDER"));
        card.put("CARD_NUMBER", number);
        card.put("BANK_NAME", Store.str(bank, "bankname"));
        card.put("PIC", Store.str(bank, "banklogo"));
        card.put("CREATETIME", store.now());
        card.put("STATUS", "1");
        store.table("bankCards").add(card);
        return Answers.ok("添加成功", Store.str(card, "BANK_CARD_ID"));
    }
}
