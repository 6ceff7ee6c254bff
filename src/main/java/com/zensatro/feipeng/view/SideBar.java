/*
 * Splits the view's height into equal rows, one per letter, and draws each letter centred in its
 * row, with the touched row in the highlight colour. Touch handling maps the finger's y to a row
 * index and stores it in mChoose. Only a change of row calls the listener and updates the
 * TextView. Lifting or cancelling clears the choice and hides the TextView. onDraw reads mChoose,
 * so each change to it is followed by invalidate.
 */
package com.zensatro.feipeng.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index down the side of a contact list: A to Z, then "#" for names filed under no
 * letter. Touching or dragging over it reports the letter under the finger and shows it in the
 * given TextView until the finger lifts.
 */
public class SideBar extends View {
    /**
     * There are 27 entries. Both the row height and the touch mapping divide by LETTERS.length, so
     * adding an entry shrinks every row.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    // Index of the letter under the finger, or -1 when none is touched.
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = (float) getHeight() / LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            // The baseline is the row's centre minus half of (descent + ascent); ascent is
            // negative, so the baseline moves down and the glyphs sit vertically centred. For
            // example, a height of 540 gives rows 20 px tall, and row 3 is centred at y 70.
            float baseline = rowHeight * i + rowHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(INVISIBLE);
            }
            invalidate();
            return true;
        }
        // For example, with a height of 540, y 65 gives 65 / 540 * 27 = 3.25, so index 3, "D". The
        // cast truncates toward zero, so a y just above the top still maps to 0, "A". A y at or
        // below the bottom gives 27 or more, which the next check drops, leaving the last letter
        // chosen.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Repeated move events inside one row are ignored, so the listener hears each letter once
        // each time the finger enters its row.
        if (index != mChoose && index >= 0 && index < LETTERS.length) {
            mChoose = index;
            if (mListener != null) {
                mListener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(VISIBLE);
            }
            invalidate();
        }
        // Returning true for every event, DOWN included, keeps this view the target of the rest of
        // the gesture.
        return true;
    }
}
