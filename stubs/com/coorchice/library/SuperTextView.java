// Stand-in for SuperTextView: a TextView drawn on a solid, optionally round-cornered background.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private final GradientDrawable bg = new GradientDrawable();
    private float corner;
    private int solid;
    // Corners that take the radius: left-top, right-top, right-bottom, left-bottom. None set = all.
    private boolean lt, rt, rb, lb;

    public SuperTextView(Context context) { this(context, null); }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    /** Sets the solid background colour. */
    public SuperTextView P(int color) { solid = color; return update(); }

    /** Sets the corner radius in pixels. */
    public SuperTextView G(float radius) { corner = radius; return update(); }

    public SuperTextView J(boolean on) { lt = on; return update(); }

    public SuperTextView L(boolean on) { rt = on; return update(); }

    public SuperTextView M(boolean on) { rb = on; return update(); }

    public SuperTextView K(boolean on) { lb = on; return update(); }

    /** Shows a drawable resource before the text; 0 removes it. */
    public SuperTextView H(int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    /** Shows or hides the state mark (a small red dot after the text); the text stays. */
    public SuperTextView O(boolean show) {
        GradientDrawable dot = show ? new GradientDrawable() : null;
        if (dot != null) {
            int size = Math.round(6 * getResources().getDisplayMetrics().density);
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFF3B30);
            dot.setSize(size, size);
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, dot, null);
        return this;
    }

    private SuperTextView update() {
        boolean all = !(lt || rt || rb || lb);
        float a = all || lt ? corner : 0, b = all || rt ? corner : 0, c = all || rb ? corner : 0, d = all || lb ? corner : 0;
        bg.setColor(solid);
        bg.setCornerRadii(new float[] {a, a, b, b, c, c, d, d});
        setBackground(bg);
        return this;
    }
}
