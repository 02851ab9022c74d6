/*
 * Turns a finger lift over the left or right compound drawable into an OnDrawableClickListener
 * call and consumes that event. Other touches go to normal EditText handling, as do all touches
 * while no listener is set.
 */
package com.ixlevio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports a tap on its left (0) or right (2) compound drawable.
 */
public class ClickDrawableEditText extends AppCompatEditText {

    private OnDrawableClickListener onDrawableClickListener;

    public ClickDrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawableClickListener(OnDrawableClickListener listener) {
        onDrawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onDrawableClickListener != null) {
            Drawable[] drawables = getCompoundDrawables();
            // The hit zone runs from the view's left edge across the left padding plus the
            // drawable's width, and event.getX is measured in view coordinates.
            if (drawables[0] != null && event.getX() <= getPaddingLeft() + drawables[0].getBounds().width()) {
                onDrawableClickListener.onClick(0);
                return true;
            }
            // The left drawable is tested first, so where both zones overlap on a narrow field, a
            // tap reports 0.
            if (drawables[2] != null && event.getX() >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                onDrawableClickListener.onClick(2);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnDrawableClickListener {
        /** @param direct 0 left, 1 top, 2 right, 3 bottom */
        void onClick(int direct);
    }
}
