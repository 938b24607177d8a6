package com.melsanex.utils.AdderList;

import com.melsanex.utils.AdderList.city.WheelView;

/**
 * Wheel scrolled listener interface.
 * 滑轮滚动监听接口。
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * 滚动开始时要调用的回调方法
     *
     * @param wheel
     *            the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * 当滚动结束时调用的回调方法
     *
     * @param wheel
     *            the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
