/*
 * Grid view that measures its height against a very large upper bound so it grows to fit all its
 * rows, and lets a listener decide whether touches landing on empty space are consumed. Without a
 * listener, or when the touch hits an item, the normal grid handling applies.
 */
package com.zensatro.feipeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class FixGridView extends GridView {
    // 触摸到空白位置的监听
    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public interface OnTouchInvalidPositionListener {
        /**
         * 是否消耗该事件 如果true消耗事件,false无事件产生
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }

    /**
     * 触摸到空白位置的监听
     */
    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

    public FixGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/* 设置尺寸的最大值 */
        int maxSize = Integer.MAX_VALUE >> 2;
        // 用这个最大值构建一个MeasureSpec
        int maxMesureSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.AT_MOST);
        // 调用父控件测量方法
        super.onMeasure(widthMeasureSpec, maxMesureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 未设置监听时按默认处理
        if (mTouchInvalidPosListener == null) {
            return super.onTouchEvent(ev);
        }

        // A disabled grid never calls the listener; it consumes the event only if clickable or
        // long-clickable.
        if (!isEnabled()) {
            // 当前视图不可用 还是表示消耗事件
            return isClickable() || isLongClickable();
        }

        // 拿到对应的索引值
        final int motionPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        // 索引小于0 -1为空白
        if (motionPosition == INVALID_POSITION) {
            // 仍交给父类处理
            super.onTouchEvent(ev);
            // 返回 触摸到空白位置监听的返回结果 true消耗事件,false无事件产生
            return mTouchInvalidPosListener.onTouchInvalidPosition(ev.getActionMasked());
        }

        // Touches on an item get the default handling and result.
        return super.onTouchEvent(ev);
    }

}
