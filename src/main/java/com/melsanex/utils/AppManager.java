/*
 * Keeps one shared instance that holds a list of activities for each flow (order, miss,
 * issueorder, login, fl) plus activityStack. Each add method appends to its list. Each finish
 * method finishes that whole list at once through finishAll and empties it. Activities stay
 * referenced in a list until its finish method runs.
 */
package com.melsanex.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理: 按流程分组, 一次关闭整组
 */
public class AppManager {
    private static AppManager instance;

    private List<Activity> activityStack = new ArrayList<>();
    private List<Activity> orderActivitys = new ArrayList<>();
    private List<Activity> missActivitys = new ArrayList<>();
    private List<Activity> issueorderActivitys = new ArrayList<>();
    private List<Activity> loginActivitys = new ArrayList<>();
    private List<Activity> flActivitys = new ArrayList<>();

    private AppManager() {
    }

    /**
     * Created on the first call. The method is synchronized, so two threads cannot create two
     * instances.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void addorderActivity(Activity activity) {
        orderActivitys.add(activity);
    }

    public void finishorderAllActivity() {
        finishAll(orderActivitys);
    }

    public void addmissActivity(Activity activity) {
        missActivitys.add(activity);
    }

    public void finishmissAllActivity() {
        finishAll(missActivitys);
    }

    public void addissueorderActivity(Activity activity) {
        issueorderActivitys.add(activity);
    }

    public void finishissueorderAllActivity() {
        finishAll(issueorderActivitys);
    }

    public void addloginActivity(Activity activity) {
        loginActivitys.add(activity);
    }

    public void finishAllloginActivity() {
        finishAll(loginActivitys);
    }

    public void addflActivity(Activity activity) {
        flActivitys.add(activity);
    }

    public void finishflAllActivity() {
        finishAll(flActivitys);
    }

    private void finishAll(List<Activity> activities) {
        for (Activity activity : activities) {
            // Null entries and activities already finishing are skipped. Clearing the list
            // afterwards makes a second call do nothing until new activities are added.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
