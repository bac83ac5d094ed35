package com.zx.common.view.shadow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends AppCompatImageView {

    public Paint bitmapPaint;

    public Paint cornerPaint;

    public int cornerRadiusX = 0;

    public int cornerRadiusY = 0;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        // Each corner path runs along two edges to the corner and back along the quarter arc; the
        // filled sliver outside the arc is what gets removed.
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        RectF rectF = new RectF(0, getHeight() - 2 * cornerRadiusY, 2 * cornerRadiusX, getHeight());

        // Sweeps from 90 degrees, the bottom of the oval, to 180, its left, ending at the start
        // point.
        path.arcTo(rectF, 90, 90);

        path.close();

        canvas.drawPath(path, cornerPaint);
    }

    public final void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);

        RectF rectF = new RectF(0, 0, 2 * cornerRadiusX, 2 * cornerRadiusY);

        // A negative sweep runs from the top at -90 degrees back to the left at -180.
        path.arcTo(rectF, -90, -90);

        path.close();

        canvas.drawPath(path, cornerPaint);
    }

    public final void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);

        RectF rectF = new RectF(getWidth() - 2 * cornerRadiusX, getHeight() - 2 * cornerRadiusY, getWidth(),
                getHeight());

        path.arcTo(rectF, 0, 90);

        path.close();

        canvas.drawPath(path, cornerPaint);
    }

    public final void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);

        RectF rectF = new RectF(getWidth() - 2 * cornerRadiusX, 0, getWidth(), 0 + 2 * cornerRadiusY);

        path.arcTo(rectF, -90, 90);

        path.close();

        canvas.drawPath(path, cornerPaint);
    }

    @Override
    public void draw(Canvas canvas) {
        // The view is rendered into an offscreen ARGB_8888 bitmap so DST_OUT cuts transparent
        // corners in that bitmap instead of in the window behind the view.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        super.draw(canvas2);
        drawTopLeftCorner(canvas2);
        drawBottomLeftCorner(canvas2);
        drawTopRightCorner(canvas2);
        drawBottomRightCorner(canvas2);
        // bitmapPaint has no xfermode, so the finished bitmap is drawn with normal alpha blending.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        bitmap.recycle();
    }

    public final void initPaints(Context context) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT：在四个角上挖去已绘制的内容
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }


    public void setRound(int r){
        // Clamps the radius to half the shorter side: 200 by 120 with r 80 gives 60. Before layout
        // both sizes are 0, so any positive r becomes 0.
        if (r > getWidth()/2 || r > getHeight()/2){
            if (getWidth() > getHeight()){
                r = getHeight()/2;
            }else {
                r= getWidth()/2;
            }
        }
        // A radius of 0 makes every corner path empty, so nothing is cut.
        cornerRadiusX = r;
        cornerRadiusY = r;
        invalidate();
    }
}
