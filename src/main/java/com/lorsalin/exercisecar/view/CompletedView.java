/*
 * Custom view that draws a fixed-width grey ring and, over it, a green round-capped arc whose
 * sweep is proportional to a clamped progress value; setProgress stores the value and requests a
 * redraw.
 */
package com.lorsalin.exercisecar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows a progress of 0..100: a grey circle with a green arc from the top, clockwise.
 */
public class CompletedView extends View {
    private static final int MAX_PROGRESS = 100;
    private Paint circlePaint;
    private Paint ringPaint;
    private RectF oval = new RectF();
    private int progress;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp converted to pixels, for example 24 px at density 3.
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(Color.parseColor("#E5E5E5"));
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.parseColor("#24c789"));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so -5 becomes 0 and 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke stays inside the view; a 200x300 view
        // with a 24 px stroke gives an oval from (12,62) to (188,238).
        float half = circlePaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(oval, circlePaint);
        if (progress > 0) {
            // The arc starts at -90 degrees, the top; progress 25 sweeps 90 degrees.
            canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, ringPaint);
        }
    }
}
