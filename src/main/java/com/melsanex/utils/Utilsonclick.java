package com.melsanex.utils;

/**
 * 防止重复点击: 距上次有效点击超过 1000 ms 才返回 true
 */
public class Utilsonclick {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        // The first click, and a clock that went back, always pass.
        if (lastClickTime == 0 || currentClickTime < lastClickTime
                || (currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
