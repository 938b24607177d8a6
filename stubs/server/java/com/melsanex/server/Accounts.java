// Stand-in for the app's backend server (test code): accounts (app_appuser).
package com.melsanex.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * One account per phone, holding the customer and the master profile; CATEGORY at register is
 * the initial role and GENRE/CATEGORY in later requests only name the screen. No SMS exists here:
 * a code is made at random and written to the log.
 */
public class Accounts implements Area {

    /**
     * The Userinfo bean fields; every one is sent, as text.
     */
    static final String[] USERINFO = {"APPUSER_ID", "PHONE", "LOGO", "NICKNAME", "GOOD_BRAND", "REPAIR_TYPE",
            "TRUENAME", "COMPANY", "PICS", "CONTACT", "CATEGORY", "MER_LEVEL", "MER_TYPE", "MASTER_LEVEL", "IS_AUDIT",
            "MONEY", "BALANCE", "REGION_PROV", "REGION_CITY", "REGION_COUNTY", "REGION_PROV_NAME", "REGION_CITY_NAME",
            "REGION_COUNTY_NAME", "POSITIVE", "REVERSE", "SKILL", "LEVEL_NAME", "USABLE", "BANK_TOTAL", "CUSTOMER",
            "MY_CODE", "PARENT_ID", "STATUS", "SORT"};

    private final Random random = new Random();
    private Store store;

    @Override
    public void register(StandInServer server) {
        store = server.store();
        server.on("app_appuser/sendCode.do", this::sendCode);
        server.on("app_appuser/findCode.do", this::findCode);
        server.on("app_appuser/register.do", this::registerUser);
        server.on("app_appuser/login.do", this::login);
        server.on("app_appuser/findPwd.do", this::findPwd);
        server.on("app_appuser/updatePassword.do", this::updatePassword);
        server.on("app_appuser/getInfo.do", this::getInfo);
        server.on("app_appuser/bind.do", this::bind);
        server.on("app_appuser/updateInfo.do", this::updateInfo);
    }

    /**
     * The user as the Userinfo bean; BANK_TOTAL is counted live.
     */
    static Map<String, Object> userinfo(Store store, Map<String, Object> user) {
        Map<String, Object> info = Store.pick(user, USERINFO);
        info.put("BANK_TOTAL", String.valueOf(store.where("bankCards", "APPUSER_ID", Store.str(user, "APPUSER_ID")).size()));
        return info;
    }

    private Map<String, Object> sendCode(Request r) {
        if (store.find("users", "PHONE", r.get("PHONE")) != null) {
            return Answers.fail("1", "该手机号已注册");
        }
        return code(r.get("PHONE"));
    }

    private Map<String, Object> findCode(Request r) {
        if (store.find("users", "PHONE", r.get("PHONE")) == null) {
            return Answers.fail("1", "该手机号未注册");
        }
        return code(r.get("PHONE"));
    }

    private Map<String, Object> code(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        store.codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return Answers.ok("验证码已发送", null);
    }

    private boolean codeMatches(Request r) {
        return r.get("CODE").equals(store.codes.get(r.get("PHONE")));
    }

    private Map<String, Object> registerUser(Request r) {
        if (store.find("users", "PHONE", r.get("PHONE")) != null) {
            return Answers.fail("1", "该手机号已注册");
        }
        if (!codeMatches(r)) {
            return Answers.fail("1", "验证码错误");
        }
        store.codes.remove(r.get("PHONE"));
        Map<String, Object> user = new HashMap<>();
        for (String key : USERINFO) {
            user.put(key, "");
        }
        user.put("APPUSER_ID", store.nextId());
        user.put("PHONE", r.get("PHONE"));
        user.put("PASSWORD", r.get("PASSWORD"));
        user.put("CATEGORY", r.get("CATEGORY"));
        user.put("MER_LEVEL", "1");
        user.put("IS_AUDIT", "0");
        user.put("MONEY", "0.00");
        user.put("BALANCE", "0.00");
        user.put("USABLE", "0.00");
        user.put("NO_USABLE", "0.00");
        user.put("STATUS", "1");
        user.put("CREATETIME", store.now());
        Map<String, String> openids = new HashMap<>();
        if (!r.get("OPENID").isEmpty()) {
            openids.put(r.get("REGISTER_TYPE"), r.get("OPENID"));
        }
        user.put("OPENIDS", openids);
        store.table("users").add(user);
        return Answers.ok("注册成功", userinfo(store, user));
    }

    private Map<String, Object> login(Request r) {
        Map<String, Object> user = store.find("users", "PHONE", r.get("PHONE"));
        if (user == null) {
            return Answers.fail("1", "该手机号未注册");
        }
        if (!Store.str(user, "PASSWORD").equals(r.get("PASSWORD"))) {
            return Answers.fail("1", "密码错误");
        }
        return Answers.ok("登录成功", userinfo(store, user));
    }

    private Map<String, Object> findPwd(Request r) {
        Map<String, Object> user = store.find("users", "PHONE", r.get("PHONE"));
        if (user == null) {
            return Answers.fail("1", "该手机号未注册");
        }
        if (!codeMatches(r)) {
            return Answers.fail("1", "验证码错误");
        }
        store.codes.remove(r.get("PHONE"));
        user.put("PASSWORD", r.get("PASSWORD"));
        return Answers.ok("密码已重置", null);
    }

    private Map<String, Object> updatePassword(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null) {
            return Answers.fail("1", "用户不存在");
        }
        if (!Store.str(user, "PASSWORD").equals(r.get("OLD_PASSWORD"))) {
            return Answers.fail("1", "原密码错误");
        }
        user.put("PASSWORD", r.get("NEW_PASSWORD"));
        return Answers.ok("修改成功", null);
    }

    /**
     * GENRE "1" (customer centre) and "2" (master centre and profile form) get the same full
     * Userinfo: each screen reads its own fields of it.
     */
    private Map<String, Object> getInfo(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null) {
            return Answers.fail("1", "用户不存在");
        }
        return Answers.ok("成功", userinfo(store, user));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> bind(Request r) {
        Map<String, Object> user = store.find("users", "PHONE", r.get("PHONE"));
        if (user == null || !Store.str(user, "PASSWORD").equals(r.get("PASSWORD"))) {
            return Answers.fail("1", "手机号或密码错误");
        }
        if (!r.get("OPENID").isEmpty()) {
            ((Map<String, String>) user.get("OPENIDS")).put(r.get("TYPE"), r.get("OPENID"));
        }
        return Answers.ok("绑定成功", userinfo(store, user));
    }

    /**
     * CATEGORY "1" (customer) changes NICKNAME and LOGO when sent. Otherwise the master's
     * qualification fields that are sent are stored (the form's plain save sends no SKILL, and its
     * certificates cannot be removed, so an absent field is kept), region names looked up by code.
     * TYPE "2" submits them for audit: no admin exists here, so IS_AUDIT becomes "1" (approved) at
     * once.
     */
    private Map<String, Object> updateInfo(Request r) {
        Map<String, Object> user = store.find("users", "APPUSER_ID", r.get("APPUSER_ID"));
        if (user == null) {
            return Answers.fail("1", "用户不存在");
        }
        if (r.get("CATEGORY").equals("1")) {
            for (String key : new String[]{"NICKNAME", "LOGO"}) {
                if (r.has(key)) {
                    user.put(key, r.get(key));
                }
            }
            return Answers.ok("保存成功", null);
        }
        for (String key : new String[]{"LOGO", "NICKNAME", "GOOD_BRAND", "REPAIR_TYPE", "TRUENAME", "COMPANY",
                "REGION_PROV", "REGION_CITY", "REGION_COUNTY", "POSITIVE", "REVERSE", "SKILL"}) {
            if (r.has(key)) {
                user.put(key, r.get(key));
            }
        }
        for (String key : new String[]{"REGION_PROV", "REGION_CITY", "REGION_COUNTY"}) {
            Map<String, Object> region = store.find("regions", "REGION_ID", Store.str(user, key));
            user.put(key + "_NAME", region == null ? Store.str(user, key) : Store.str(region, "AREANAME"));
        }
        if (r.get("TYPE").equals("2")) {
            user.put("IS_AUDIT", "1");
            user.put("LEVEL_NAME", store.config("LEVEL_NAME"));
            return Answers.ok("资料已提交，审核通过", null);
        }
        return Answers.ok("保存成功", null);
    }
}
