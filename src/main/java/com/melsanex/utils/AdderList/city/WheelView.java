/*
 * Draws a list of strings as a vertical wheel and keeps offset, the scroll position, clamped to
 * [0, maxOffset], with selected tracking the row nearest offset. Touch events change offset
 * directly while dragging. On release a Scroller either flings or settles, and the animator
 * runnable, posted each frame, feeds the Scroller's position back through moveTo. A finished fling
 * is followed by a settle, and only the end of a settle reports endSelect, so listeners get one
 * final result per gesture.
 */
package com.melsanex.utils.AdderList.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * Vertical text wheel. The selected item sits in the middle between two lines; dragging or
 * flinging moves the items, and when the wheel comes to rest it settles on the nearest item and
 * calls endSelect. selecting is called whenever the middle item changes while moving.
 */
public class WheelView extends View {
    private ArrayList<String> items = new ArrayList<>();
    private int selected;
    /**
     * Scroll position in px: selected * itemHeight when at rest.
     */
    private float offset;
    private float itemHeight;
    private float textSize;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private boolean flinging;
    private boolean settling;
    private OnSelectListener onSelectListener;

    /**
     * Each row is 40dp tall and text is 16sp, scaled by the user's font size setting through
     * scaledDensity.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    public void setOnSelectListener(OnSelectListener l) {
        onSelectListener = l;
    }

    /**
     * Replaces the items; the selection is kept where it still exists, else the last item.
     */
    public void setData(ArrayList<String> items) {
        this.items = items != null ? items : new ArrayList<String>();
        stop();
        // With an empty list size()-1 is -1, and the outer max brings selected back to 0.
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        offset = selected * itemHeight;
        invalidate();
    }

    /**
     * Selects index without animation and reports it through endSelect.
     */
    public void setDefault(int index) {
        // Out-of-range indices, including any index on an empty list, are ignored without a
        // callback.
        if (index < 0 || index >= items.size()) {
            return;
        }
        stop();
        selected = index;
        offset = index * itemHeight;
        invalidate();
        if (onSelectListener != null) {
            onSelectListener.endSelect(selected, getSelectedText());
        }
    }

    public String getSelectedText() {
        if (selected >= 0 && selected < items.size() && items.get(selected) != null) {
            return items.get(selected);
        }
        return "";
    }

    /**
     * Cancels any running fling or settle, so a new touch or new data takes over from the current
     * position.
     */
    private void stop() {
        scroller.forceFinished(true);
        removeCallbacks(animator);
        flinging = false;
        settling = false;
    }

    private float maxOffset() {
        // For example, 5 items at 80px per row give 320, the offset of the last item. One item or
        // none give 0.
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    /**
     * Moves to position and reports a change of the middle item.
     */
    private void moveTo(float position) {
        // Clamping keeps drags and flings inside the list. Rounding picks the nearest row: offset
        // 130 with 80px rows gives round(1.625) = 2. On an empty list the index is 0 but fails the
        // size check, so selected stays as it was.
        offset = Math.max(0, Math.min(position, maxOffset()));
        int index = Math.round(offset / itemHeight);
        if (index != selected && index < items.size()) {
            selected = index;
            if (onSelectListener != null) {
                onSelectListener.selecting(selected, getSelectedText());
            }
        }
        invalidate();
    }

    private void settle() {
        settling = true;
        // Scrolls from the current offset to the nearest row in 200 ms. For example, offset 130
        // with 80px rows gives target 2 and a distance of 160 - 130 = 30. The int casts can leave
        // the end a fraction off, which the animator's last moveTo corrects.
        int target = Math.round(offset / itemHeight);
        scroller.startScroll(0, (int) offset, 0, (int) (target * itemHeight - (int) offset), 200);
        postOnAnimation(animator);
    }

    private final Runnable animator = new Runnable() {
        @Override
        public void run() {
            // Each frame advances the Scroller and reposts itself while it runs. When a fling ends
            // the wheel starts settling, and when a settle ends it snaps exactly to the selected
            // row and reports endSelect once.
            if (scroller.computeScrollOffset()) {
                moveTo(scroller.getCurrY());
                postOnAnimation(this);
            } else if (flinging) {
                flinging = false;
                settle();
            } else if (settling) {
                settling = false;
                moveTo(selected * itemHeight);
                if (onSelectListener != null && !items.isEmpty()) {
                    onSelectListener.endSelect(selected, getSelectedText());
                }
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any motion where it is, and the parent is asked not to take the
                // gesture, so a surrounding scroll view does not steal vertical drags.
                stop();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down makes getY grow, so offset drops and earlier items come
                // into view.
                moveTo(offset - (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ViewConfiguration config = ViewConfiguration.get(getContext());
                // Velocity is in px per second, capped at the system maximum. It is negated for
                // fling because an upward swipe must raise offset. A release slower than the
                // minimum fling velocity just settles on the nearest row.
                velocityTracker.computeCurrentVelocity(1000, config.getScaledMaximumFlingVelocity());
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > config.getScaledMinimumFlingVelocity()) {
                    flinging = true;
                    scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                    postOnAnimation(animator);
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        // Only rows that can reach the view are drawn, with one extra row beyond each edge. Row i
        // sits at centerY + i * itemHeight - offset, so at rest the selected row lies between the
        // two lines.
        int first = (int) ((offset - centerY) / itemHeight) - 1;
        int last = (int) ((offset + centerY) / itemHeight) + 1;
        for (int i = Math.max(0, first); i <= last && i < items.size(); i++) {
            String text = items.get(i) != null ? items.get(i) : "";
            float y = centerY + i * itemHeight - offset;
            paint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // The size is reset for every row, because a shrunk long label would otherwise carry
            // its smaller size over to the next row.
            paint.setTextSize(textSize);
            float width = paint.measureText(text);
            if (width > getWidth() - 8 && width > 0) {
                // Long labels shrink to fit the wheel's width.
                paint.setTextSize(textSize * (getWidth() - 8) / width);
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // y.
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
