package com.zensatro.feipeng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: a column of text items scrolled by dragging or flinging, which always comes to
 * rest with one item between the two lines in the middle. That item is the selected one, and it
 * is reported to the LoopListener when the wheel stops. By default the items wrap around; after
 * setNotLoop() the wheel stops at the first and last item.
 * <p>
 * totalScrollY is the scroll offset in pixels: item i sits in the middle when totalScrollY is
 * i * itemHeight. The animation runs through MessageHandler: 2000 moves one step and redraws with
 * 1000, and 3000 reports the selection once the wheel has settled.
 */
public class LoopView extends View {
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SCROLL = 2000;
    static final int MSG_SELECTED = 3000;
    private static final int VISIBLE_COUNT = 7;
    private static final int SNAP_DURATION = 300;
    private static final int STEP_DELAY = 10;

    private final MessageHandler handler = new MessageHandler(this);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    private List<String> items = new ArrayList<>();
    private LoopListener listener;
    private boolean loop = true;
    private int itemHeight;
    private int totalScrollY;
    private float lastY;
    // True while a fling runs; when it ends the wheel still snaps to the nearest item.
    private boolean flinging;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                fling(velocityY);
                return true;
            }
        });
        centerPaint.setColor(Color.parseColor("#333333"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        setTextSize(16);
    }

    /**
     * Sets the text size in sp; an item is twice as tall as its text.
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        itemHeight = Math.max(1, (int) (px * 2));
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public void setArrayList(ArrayList<String> list) {
        items = list;
        invalidate();
    }

    public void setTotalScrollY(int totalScrollY) {
        this.totalScrollY = totalScrollY;
        invalidate();
    }

    /**
     * Returns the index of the item in the middle, or 0 when there are no items.
     */
    public int getSelectedItem() {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        int index = Math.round((float) totalScrollY / itemHeight);
        if (loop) {
            return wrap(index, size);
        }
        return Math.min(Math.max(index, 0), size - 1);
    }

    /**
     * Scrolls to the nearest item, then reports it to the listener.
     */
    public void smoothScroll() {
        int target = Math.round((float) totalScrollY / itemHeight) * itemHeight;
        if (!loop) {
            target = Math.min(Math.max(target, 0), maxScrollY());
        }
        handler.removeMessages(MSG_SCROLL);
        scroller.startScroll(0, totalScrollY, 0, target - totalScrollY, SNAP_DURATION);
        handler.sendEmptyMessage(MSG_SCROLL);
    }

    /**
     * One step of the running scroll (message 2000): moves and posts the next step; a fling that
     * has run out snaps to an item, and a finished snap reports the selection (message 3000).
     */
    static void smoothScroll(LoopView loopView) {
        if (loopView.scroller.computeScrollOffset()) {
            loopView.totalScrollY = loopView.scroller.getCurrY();
            loopView.handler.sendEmptyMessage(MSG_INVALIDATE);
            loopView.handler.sendEmptyMessageDelayed(MSG_SCROLL, STEP_DELAY);
        } else if (loopView.flinging) {
            loopView.flinging = false;
            loopView.smoothScroll();
        } else {
            loopView.handler.sendEmptyMessage(MSG_SELECTED);
        }
    }

    void itemSelected() {
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelect(getSelectedItem());
        }
    }

    private void fling(float velocityY) {
        int minY = loop ? Integer.MIN_VALUE / 4 : 0;
        int maxY = loop ? Integer.MAX_VALUE / 4 : maxScrollY();
        handler.removeMessages(MSG_SCROLL);
        scroller.fling(0, totalScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
        flinging = true;
        handler.sendEmptyMessage(MSG_SCROLL);
    }

    private static int wrap(int value, int size) {
        return ((value % size) + size) % size;
    }

    private int maxScrollY() {
        return Math.max(items.size() - 1, 0) * itemHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                handler.removeMessages(MSG_SCROLL);
                handler.removeMessages(MSG_SELECTED);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (lastY - event.getY());
                if (!loop) {
                    totalScrollY = Math.min(Math.max(totalScrollY, 0), maxScrollY());
                }
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * VISIBLE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float halfItem = itemHeight / 2f;
        canvas.drawLine(0, centerY - halfItem, getWidth(), centerY - halfItem, linePaint);
        canvas.drawLine(0, centerY + halfItem, getWidth(), centerY + halfItem, linePaint);
        int size = items.size();
        if (size == 0) {
            return;
        }
        // first is the item at or above the middle; offset, from 0 up to itemHeight, is how far
        // it has moved up past the middle.
        int offset = wrap(totalScrollY, itemHeight);
        int first = (totalScrollY - offset) / itemHeight;
        int rows = VISIBLE_COUNT / 2 + 1;
        for (int row = -rows; row <= rows; row++) {
            int index = first + row;
            if (loop) {
                index = wrap(index, size);
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + row * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < halfItem ? centerPaint : outerPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(items.get(index), centerX, baseline, paint);
        }
    }
}
