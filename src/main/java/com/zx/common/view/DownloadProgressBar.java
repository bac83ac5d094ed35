package com.zx.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.zx.common.utils.ExtensionsUtils;

import java.text.DecimalFormat;

/**
 * 【下载进度条】
 */
public class DownloadProgressBar extends ProgressBar {

    // 状态
    private static final int DOWNLOAD_INITIAL_STATUS = 101;
    /**
     * Any state outside 101 to 104, including the default 0 before setState, is drawn as the
     * initial state.
     */
    private static final int DOWNLOAD_RUNNING_STATUS = 102;
    private static final int DOWNLOAD_SUSPEND_STATUS = 103;
    private static final int DOWNLOAD_COMPLETE_STATUS = 104;

    public Paint paint;

    /**
     * Static, so setDownloadingText on one bar changes the text of every bar.
     */
    public static String downloadingText = "正在下载";

    public Context context;
    public int state;

    public PorterDuffXfermode xfermode;

    public DownloadProgressBar(Context context) throws NoSuchMethodException {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        this.context = context;
        initPaint();
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) throws NoSuchMethodException {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (state) {
            case DOWNLOAD_INITIAL_STATUS:
                drawState(canvas, DOWNLOAD_INITIAL_STATUS, true);
                break;
            case DOWNLOAD_RUNNING_STATUS:
                drawState(canvas, DOWNLOAD_RUNNING_STATUS, false);
                break;
            case DOWNLOAD_SUSPEND_STATUS:
                drawState(canvas, DOWNLOAD_SUSPEND_STATUS, false);
                break;
            case DOWNLOAD_COMPLETE_STATUS:
                drawState(canvas, DOWNLOAD_COMPLETE_STATUS, true);
                break;
            default:
                drawState(canvas, DOWNLOAD_INITIAL_STATUS, true);
                break;
        }
    }

    public void setDownloadingText(String text) {
        downloadingText = text;
    }

    public void setDownloadingTextSize(Float size) throws NoSuchMethodException {
        paint.setTextSize(ExtensionsUtils.sp2px(size));
    }

    /**
     * invalidate only schedules onDraw; the new state is read during the next draw pass.
     */
    public synchronized void setState(int state) {
        this.state = state;
        invalidate();
    }

    /**
     * 绘制相应的状态文字和颜色
     */
    public final void drawState(Canvas canvas, int state, boolean borderText) {
        applyStateStyle(state);
        String text = getStateText(state);
        Rect bounds = new Rect();
        // 该文本所显示区域的大小
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Bounds are measured from the baseline, so subtracting centerY centers the text: height
        // 100 with bounds top -30 and bottom 6 gives centerY -12 and baseline y 62.
        if (borderText)
            canvas.drawText(text, getWidth() / 2 - bounds.centerX(),
                    getHeight() / 2 - bounds.centerY(), paint);
        else {
            float x = getWidth() / 2 - bounds.centerX();
            float y = getHeight() / 2 - bounds.centerY();
            // onDraw draws the initial state as border text, so it does not reach this return.
            if (state == DOWNLOAD_INITIAL_STATUS) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                    Bitmap.Config.ARGB_4444);
            Canvas canvas2 = new Canvas(bitmap);
            canvas2.drawText(text, x, y, paint);
            // Text is drawn first; SRC_IN then paints the white rect only over text pixels, so
            // text over the filled part turns white while the rest keeps the red color.
            paint.setXfermode(xfermode);
            paint.setColor(Color.WHITE);
            // Treats progress as a value out of 100: width 300 at progress 40 whitens the first
            // 120 px.
            canvas2.drawRect(new RectF(0, 0, getWidth() * getProgress() / 100,
                    getHeight()), paint);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // The paint is shared across states, so the mode is cleared before the next draw uses
            // it.
            paint.setXfermode(null);
            ExtensionsUtils.recycleBmp(bitmap);
        }
    }

    public final String getStateText(int state) {
        switch (state) {
            case DOWNLOAD_INITIAL_STATUS:
                return "下载";
            case DOWNLOAD_RUNNING_STATUS:
                DecimalFormat df = new DecimalFormat("#0");
                // "#0" prints whole numbers, e.g. progress 42 gives the downloading text followed
                // by "42%".
                return downloadingText + df.format(getProgress()) + "%";
            case DOWNLOAD_SUSPEND_STATUS:
                return "继续";
            case DOWNLOAD_COMPLETE_STATUS:
                return "安装";
            default:
                return "";
        }
    }

    public final void initPaint() throws NoSuchMethodException {
        paint = new Paint();
        paint.setDither(true); // 开启抖动
        paint.setAntiAlias(true);// 设置画笔的抗锯齿效果
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.LEFT); // 设置绘制时文本的对齐方式
        paint.setTextSize(ExtensionsUtils.sp2px(17f)); // 设置字体大小，sp单位
        paint.setTypeface(Typeface.MONOSPACE); // 设置字形，等宽字体
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN); // 只在已有内容的区域上绘制

    }

    public final void applyStateStyle(int state) {
        switch (state) {
            case DOWNLOAD_INITIAL_STATUS:
            case DOWNLOAD_COMPLETE_STATUS:
                // Called from onDraw, so the initial and complete states force the progress back
                // to 0 on every draw.
                setProgress(0);
                paint.setColor(Color.WHITE);
                break;
            case DOWNLOAD_RUNNING_STATUS:
            case DOWNLOAD_SUSPEND_STATUS:
                paint.setColor(0xfffe3c40);
                break;
            default:
                setProgress(100);
                paint.setColor(Color.WHITE);
                break;
        }
    }

}
