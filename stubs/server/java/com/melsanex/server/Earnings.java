// Stand-in for the app's backend server (test code): a master's earnings and withdrawals
// (app_appuser/myMoney, app_withdrawal).
package com.melsanex.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's money is kept on the user row: NO_USABLE (paid bills of orders not confirmed yet),
 * USABLE (withdrawable) and BALANCE (total earned); Bills and Orders.confirm move it. Each move of
 * usable money is a row of "moneyLogs": APPUSER_ID, ORDER_ID, MONEY, CATEGORY ("1" income of a
 * confirmed order, "2" withdrawal), CREATETIME. A withdrawal is a row of "withdrawals":
 * WITHDRAWAL_ID, APPUSER_ID, WITHDRAWAL_MONEY, CARD_NAME, BANK_CARD_ID, STATUS ("1" requested; the
 * back office, which this stand-in has not, pays it out), CREATETIME; its money leaves USABLE at once.
 */
public class Earnings implements Area {

    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_appuser/myMoney.do", this::myMoney);
        server.on("app_withdrawal/AllWithdrawal.do", this::allUsable);
        server.on("app_withdrawal/add.do", this::withdraw);
    }

    private static long cents(String money) {
        return Math.round(Store.number(money) * 100);
    }

    /**
     * The three amounts and the log, newest first.
     */
    private Map<String, Object> myMoney(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null) {
            return Answers.fail("1", "用户不存在");
        }
        Map<String, Object> data = Store.pick(user, "APPUSER_ID");
        for (String key : new String[]{"BALANCE", "USABLE", "NO_USABLE"}) {
            data.put(key, Bills.money(Store.number(Store.str(user, key))));
        }
        List<Map<String, Object>> logs = new ArrayList<>();
        for (Map<String, Object> log : store.where("moneyLogs", "APPUSER_ID", r.get("APPUSER_ID"))) {
            logs.add(Store.pick(log, "MONEY", "CATEGORY", "CREATETIME"));
        }
        Collections.reverse(logs);
        data.put("moneyInfoList", logs);
        return Answers.ok("成功", data);
    }

    /**
     * The whole usable amount, for the withdrawal form.
     */
    private Map<String, Object> allUsable(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null) {
            return Answers.fail("1", "用户不存在");
        }
        return Answers.ok("成功", Bills.money(Store.number(Store.str(user, "USABLE"))));
    }

    /**
     * Withdraws WITHDRAWAL_MONEY (more than 0, at most the usable amount) to one of the user's cards.
     */
    private Map<String, Object> withdraw(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null) {
            return Answers.fail("1", "用户不存在");
        }
        Map<String, Object> card = store.find("bankCards", "BANK_CARD_ID", r.get("BANK_CARD_ID"));
        if (card == null || !Store.str(card, "APPUSER_ID").equals(r.get("APPUSER_ID"))) {
            return Answers.fail("1", "请选择银行卡");
        }
        long amount;
        try {
            amount = Math.round(Double.parseDouble(r.get("WITHDRAWAL_MONEY").trim()) * 100);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Answers.fail("1", "请输入正确的提现金额");
        }
        long usable = cents(Store.str(user, "USABLE"));
        if (amount > usable) {
            return Answers.fail("1", "可提现余额不足");
        }
        String money = Bills.money(amount / 100.0);
        user.put("USABLE", Bills.money((usable - amount) / 100.0));
        Map<String, Object> withdrawal = new LinkedHashMap<>();
        withdrawal.put("WITHDRAWAL_ID", store.nextId());
        withdrawal.put("APPUSER_ID", r.get("APPUSER_ID"));
        withdrawal.put("WITHDRAWAL_MONEY", money);
        withdrawal.put("CARD_NAME", r.get("CARD_NAME"));
        withdrawal.put("BANK_CARD_ID", r.get("BANK_CARD_ID"));
        withdrawal.put("STATUS", "1");
        withdrawal.put("CREATETIME", store.now());
        store.table("withdrawals").add(withdrawal);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("APPUSER_ID", r.get("APPUSER_ID"));
        log.put("ORDER_ID", "");
        log.put("MONEY", money);
        log.put("CATEGORY", "2");
        log.put("CREATETIME", store.now());
        store.table("moneyLogs").add(log);
        return Answers.ok("提现申请已提交", null);
    }
}
