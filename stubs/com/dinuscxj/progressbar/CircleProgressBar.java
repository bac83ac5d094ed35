// Stand-in for circleprogressbar's CircleProgressBar: holds a progress and draws it as an arc on a ring.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG), arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int max = 100, progress;

    public CircleProgressBar(Context context) { this(context, null); }

    /**
     * Custom XML attributes are not read here, unlike the library, whose colours, stroke width and
     * style can be set from them.
     */
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float w = 4 * getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(w);
        ring.setColor(0x33000000);
        arc.set(ring);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFFFF5A00);
    }

    public int getMax() { return max; }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        setProgress(progress);
    }

    public int getProgress() { return progress; }

    public void setProgress(int p) {
        progress = Math.max(0, Math.min(p, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ring.getStrokeWidth() / 2;
        box.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(box, ring);
        canvas.drawArc(box, -90, 360f * progress / max, false, arc);
    }
}
