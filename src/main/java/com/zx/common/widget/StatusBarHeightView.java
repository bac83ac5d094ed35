package com.zx.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zx.common.aspect.IgnoreAspect;
import com.zx.common.aspect.annotations.IgnoreException;
import com.zx.common.utils.ExtensionsUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//动态设置控件适配状态栏的高度
public class StatusBarHeightView extends View {


    /**
     * Both constructors call initAttrs only after super has run, so it sees the view with its
     * attributes already applied.
     */
    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    public final void initAttrs(@Nullable AttributeSet attrs) {


    }


    // Runs adjustHeight through IgnoreAspect.ignore
    @Override
    @IgnoreException
    public void onAttachedToWindow() {
        try {
            JoinPoint joinPoint = Factory.makeJP(methodJoinPoint, this, this);
            // The closure carries this view and the join point, and IgnoreAspect decides whether
            // adjustHeight runs. Any throwable that escapes is passed on unchanged through
            // rethrow.
            IgnoreAspect.aspectOf().ignore(new AdjustHeightClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This runs the View attach logic first and then sets the height to the status bar height. It
     * throws NullPointerException if the view has no layout params when attached.
     */
    public static final void adjustHeight(StatusBarHeightView statusBarHeightView, JoinPoint joinPoint) {
        statusBarHeightView.superOnAttachedToWindow();
        ViewGroup.LayoutParams params = statusBarHeightView.getLayoutParams();
        params.height = ExtensionsUtils.getStatusBarHeight(statusBarHeightView.getContext());
        statusBarHeightView.setLayoutParams(params);
    }

    // Static join point for the execution of onAttachedToWindow
    public static JoinPoint.StaticPart methodJoinPoint=null;

    static {
        // makeJP reads methodJoinPoint, so it must be set before any onAttachedToWindow call.
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory factory=new Factory("StatusBarHeightView.java", StatusBarHeightView.class);
        methodJoinPoint=factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("4","onAttachedToWindow","com.zx.common.widget.StatusBarHeightView","","","","void"),33);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none. The
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * This lets the static adjustHeight reach View.onAttachedToWindow, which super cannot do from
     * a static context.
     */
    private void superOnAttachedToWindow() {
        super.onAttachedToWindow();
    }

}
