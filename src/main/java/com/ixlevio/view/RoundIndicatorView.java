/*
 * Draws a gauge with a grey 270° track, a coloured arc covering currentNum out of maxNum, and
 * currentNum as centred text. setCurrentNumAnim stores the new maximum and animates currentNum
 * over one second, redrawing the view on each frame.
 */
package com.ixlevio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixlevio.R;

/**
 * 信用分仪表盘：a 270° dial whose arc and centre number show the current value of a maximum.
 */
public class RoundIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int currentNum;
    private int maxNum = 100;

    public RoundIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Animates the dial from the value it shows to num, on a scale of 0 to maxNum. */
    public void setCurrentNumAnim(int num, int maxNum) {
        this.maxNum = maxNum;
        // The animation starts from the value shown now, not from zero.
        ValueAnimator animator = ValueAnimator.ofInt(currentNum, num);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            currentNum = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        // The stroke width is subtracted so the thick arc fits inside the view; the square is
        // centred on the shorter side.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        arc.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        // Android measures angles clockwise from three o'clock, so starting at 135° is lower left.
        // Sweeping 270° ends lower right, which leaves the gap at the bottom.
        canvas.drawArc(arc, 135, 270, false, paint);
        // The share is clamped to 0..1, and is 0 for a maximum that is not positive. For example,
        // 650 of 950 gives about 0.68, which is an arc of 184.7°.
        float share = maxNum > 0 ? Math.max(0, Math.min(1f, currentNum / (float) maxNum)) : 0;
        paint.setColor(getResources().getColor(R.color.text_color));
        canvas.drawArc(arc, 135, 270 * share, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 4);
        // The baseline is moved down by size/12 so the text, which is size/4 high, sits near the
        // centre.
        canvas.drawText(String.valueOf(currentNum), getWidth() / 2f, getHeight() / 2f + size / 12, paint);
    }
}
