package com.melsanex.server;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.melsanex.R;
import com.melsanex.UsermMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Helpers of the tests of the user centre: its screens opened from the "me" tab, and lists
 * scrolled page by page.
 */
public abstract class UserCentre extends OrderSteps {

    /** The screen an entry of the customer's "me" tab opens. */
    protected static <T extends Activity> ActivityController<T> fromMeTab(int entry, Class<T> screen) {
        UsermMainActivity main = Robolectric.setupActivity(UsermMainActivity.class);
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(entry));
        return open(screen);
    }

    protected static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recyclerview);
    }

    /**
     * Drags the list up from its last row, as a finger does, and waits for the page a list that
     * pages asks for then.
     */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
        waitFor(() -> !loading(list));
    }

    /** Whether the list waits for the page it asked for. */
    private static boolean loading(RecyclerView list) {
        try {
            Field loading = LuRecyclerView.class.getDeclaredField("mLoading");
            loading.setAccessible(true);
            return loading.getBoolean(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
