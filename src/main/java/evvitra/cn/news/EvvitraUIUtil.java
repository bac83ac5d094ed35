/*
 * Static helpers for views, shared by callers that need them. They animate a view's height or
 * background colour, play press, shake and scale-wobble animations, hit-test touches, convert dp
 * to pixels, and keep a launch counter in SharedPreferences. shakeView keeps its remaining count
 * in the static shakeTimes field. The scaleShake variants only build an ObjectAnimator; the caller
 * has to start it.
 */
package evvitra.cn.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public final class EvvitraUIUtil {

    /**
     * SharedPreferences file that holds the launch counter read by checkIfMeetTimesToShowFiveStar.
     */
    public static final String SP_Name_Five_Star = "sp_n_sfst";

    public static final String SP_Field_Show_Five_Star_Times = "sp_sfst";
    /**
     * Read once, when the class loads, from the system resources, and reused by getScreenDensity
     * and dipToPx.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Counts the remaining back-and-forth rounds for shakeView. It is a single static value, so
     * starting a second shake while one is still running resets the count that both chains read.
     */
    public static int shakeTimes;

    /**
     * 缓慢的刷新view 高度<br />
     * <ol>
     * <li>like {@code animHeightToView(view, 0, view.getHeight(), true, 400)}</li>
     * <li>like {@code animHeightToView(view, view.getHeight(), 0, false, 400)}</li><br />
     * </ol>
     *
     * @param duration 动画时长单位为ms
     */
    public static void animHeightToView(final View view, final int fromHeight, final int toHeight, final boolean show, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                // The height is written into the same LayoutParams object on every frame, then set
                // back on the view so the new height takes effect.
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A view that is being shown becomes visible before the first frame. A view that
                // is being hidden is only set to GONE after the last frame, so the collapse stays
                // visible while it runs.
                if (show) {
                    view.setVisibility(View.VISIBLE);
                }
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * 直接显示或隐藏view，不做动画<br />
     *
     * @param show    <ol>
     *                <li>true 则为显示</li>
     *                <li>false 则为关闭</li><br />
     *                </ol>
     */
    public static void animHeightToView(final Context context, final View view, final boolean show, long duration) {
        // Changes visibility at once; context and duration play no part.
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * 获取当前是否需要弹出五星好评框
     *
     * @param howMuchTimes 需要打开几次才能弹框
     */
    public static boolean checkIfMeetTimesToShowFiveStar(Context activity, int howMuchTimes) {

        // The counter defaults to 0 when nothing is stored. Example with howMuchTimes 3: the first
        // call stores 1 and returns false, the second stores 2 and returns false. The third
        // computes 3 and returns true without storing, so the stored value stays 2 and every later
        // call also returns true. When howMuchTimes is 1 or less, the first call already returns
        // true.
        SharedPreferences fiveStarPreferences = activity.getSharedPreferences(SP_Name_Five_Star, Context.MODE_PRIVATE);
        int beforeTimes = fiveStarPreferences.getInt(SP_Field_Show_Five_Star_Times, 0);
        //尝试在新模块中记录这次 打开模块的记录
        int nextTime = beforeTimes + 1;
        if (nextTime >= howMuchTimes) {// 是否满足这次弹出 条件
            return true;
        }
        SharedPreferences.Editor editor = fiveStarPreferences.edit();
        editor.putInt(SP_Field_Show_Five_Star_Times, nextTime);
        // commit writes to disk synchronously, so the count has been saved before this method
        // returns.
        editor.commit();
        return false;
    }


    /**
     * 检查当前触碰事件是否在指定圆形内
     */
    public static boolean checkMotionEventInCircleView(View previewTextView, MotionEvent motionEvent) {
        // Raw coordinates are screen-based, which matches getLocationOnScreen below, whatever
        // parent the event came through.
        final int touchX = (int) motionEvent.getRawX();
        final int touchY = (int) motionEvent.getRawY();
        int[] data = new int[2];
        previewTextView.getLocationOnScreen(data);
        int x = data[0];
        int y = data[1];
        int position[] = {x, y};
        //对比坐标
        int radius = (previewTextView.getRight() - previewTextView.getLeft()) / 2;

        int showRadius = radius * 90 / 100;

        int xDistance = Math.abs((position[0] + radius) - touchX);
        int yDistance = Math.abs((position[1] + radius) - touchY);
        // Example: width 100 gives radius 50 and showRadius 45. A touch 40 px right of and 20 px
        // below the centre gives sqrt(2000), which is truncated to 44, so it is inside.
        int distance = (int) Math.sqrt(xDistance * xDistance + yDistance * yDistance);
        return distance <= showRadius;
    }

    /**
     * 按压动画(view被点击)<br />
     */
    public static void clickViewAnimation(final View clickedView, boolean isPressed) {
        // Any running animation is cleared first, so a quick press and release does not stack two
        // scale animations.
        clickedView.clearAnimation();
        OvershootInterpolator interpolator = new OvershootInterpolator();
        Animation scaleAnimation;
        if (isPressed) {
            scaleAnimation = new ScaleAnimation(1.00f, 0.96f, 1.00f, 0.96f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            scaleAnimation = new ScaleAnimation(0.96f, 1.00f, 0.96f, 1.00f, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        scaleAnimation.setDuration(150);
        // fillAfter keeps the view at 96% while it is held. The release animation then scales it
        // back from 96% to 100% around its centre.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(interpolator);
        clickedView.startAnimation(scaleAnimation);
    }

    /**
     * Compares the event's local X and Y with the view's size. For an event delivered to v these
     * are relative to v, and points exactly on the edges count as inside.
     */
    public static boolean inRangeOfView(View v, MotionEvent ev) {
        if (ev.getX() < 0 || ev.getY() < 0 || ev.getX() > v.getWidth() || ev.getY() > v.getHeight()) {
            return false;
        }
        return true;
    }


    /**
     * 缩放并摇晃一次，时长1秒
     */
    public static ObjectAnimator scaleShake(final View view) {
        // An amplitude of 1.0 swings about ±3 degrees over one second.
        return scaleShake(view, 1.0f);
    }

    /**
     * 让view左右来回摇晃
     */
    public static void shakeView(final View view) {
        // Each round plays rotateAnimation1 and then rotateAnimation2, 80 ms each. Starting from
        // 9, rotateAnimation2 restarts the pair nine times, so the view makes 10 rounds, about 1.6
        // s in total.
        shakeTimes = 9;
        final RotateAnimation rotateAnimation1 = new RotateAnimation(3.8f, -3.8f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        final RotateAnimation rotateAnimation2 = new RotateAnimation(-3.8f, 3.8f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation1.setDuration(80);
        rotateAnimation2.setDuration(80);
        rotateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // reset lets the same Animation object be started again on the next round.
                rotateAnimation1.reset();
                view.startAnimation(rotateAnimation2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rotateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (shakeTimes > 0) {
                    shakeTimes--;
                    rotateAnimation2.reset();
                    view.startAnimation(rotateAnimation1);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(rotateAnimation1);
    }

    /**
     * 停止加载动画<br />
     */
    public static void stopLoadingAnim(ImageView view) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    /**
     * A literal int such as 2 selects this overload, not the float amplitude one. A repeat count
     * of 2 plays the one-second wobble three times.
     */
    public static ObjectAnimator scaleShake(final View view, int repeat) {
        ObjectAnimator anim = scaleShake(view, 1.0f);
        anim.setRepeatCount(repeat);
        return anim;
    }

    /**
     * @param rotateLeft 摆动幅度（值越大摇晃的越剧烈）
     */
    public static ObjectAnimator scaleShake(final View view, float rotateLeft) {
        // Over the one-second run, the scale dips to 0.9 during the first 20%, holds at 1.1 from
        // 30% to 90%, then returns to 1.
        long duration = 1000;
        PropertyValuesHolder scaleX =
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(0.1f, 0.9f),
                        Keyframe.ofFloat(0.2f, 0.9f),
                        Keyframe.ofFloat(0.3f, 1.1f),
                        Keyframe.ofFloat(0.4f, 1.1f),
                        Keyframe.ofFloat(0.5f, 1.1f),
                        Keyframe.ofFloat(0.6f, 1.1f),
                        Keyframe.ofFloat(0.7f, 1.1f),
                        Keyframe.ofFloat(0.8f, 1.1f),
                        Keyframe.ofFloat(0.9f, 1.1f),
                        Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY =
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(0.1f, 0.9f),
                        Keyframe.ofFloat(0.2f, 0.9f),
                        Keyframe.ofFloat(0.3f, 1.1f),
                        Keyframe.ofFloat(0.4f, 1.1f),
                        Keyframe.ofFloat(0.5f, 1.1f),
                        Keyframe.ofFloat(0.6f, 1.1f),
                        Keyframe.ofFloat(0.7f, 1.1f),
                        Keyframe.ofFloat(0.8f, 1.1f),
                        Keyframe.ofFloat(0.9f, 1.1f),
                        Keyframe.ofFloat(1f, 1f));
        // The angle is -3 × rotateLeft at 10% and 20%, then alternates sign every 10% until it
        // returns to 0 at the end. A rotateLeft of 2 swings between -6 and +6 degrees.
        PropertyValuesHolder rotate =
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(0.1f, -3f * rotateLeft),
                        Keyframe.ofFloat(0.2f, -3f * rotateLeft),
                        Keyframe.ofFloat(0.3f, 3f * rotateLeft),
                        Keyframe.ofFloat(0.4f, -3f * rotateLeft),
                        Keyframe.ofFloat(0.5f, 3f * rotateLeft),
                        Keyframe.ofFloat(0.6f, -3f * rotateLeft),
                        Keyframe.ofFloat(0.7f, 3f * rotateLeft),
                        Keyframe.ofFloat(0.8f, -3f * rotateLeft),
                        Keyframe.ofFloat(0.9f, 3f * rotateLeft),
                        Keyframe.ofFloat(1f, 0f));
        // The animator is returned unstarted, so the caller can add a repeat count or listeners
        // before calling start.
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate)
                .setDuration(duration);
    }

    /**
     * 渐变view背景色，toColor为-1时只在前两种颜色间渐变<br />
     */

    public static void gradualChangeBackgroundColor(final View view, int fromColor, int midColor, int toColor, long duration,
                                                    Animator.AnimatorListener listener,
                                                    ValueAnimator.AnimatorUpdateListener updateListener) {
        // A null view returns without building an animator, so the listeners are never called.
        if (view == null) {
            return;
        }
        ObjectAnimator colorAnim = null;
        // -1 is also the int value of opaque white (0xFFFFFFFF), so passing white as toColor takes
        // the two-colour path.
        if (toColor != -1) {
            colorAnim = ObjectAnimator.ofInt(view, "backgroundColor", fromColor, midColor, toColor);
        } else {
            colorAnim = ObjectAnimator.ofInt(view, "backgroundColor", fromColor, midColor);
        }
        colorAnim.setDuration(duration);
        // ArgbEvaluator blends each colour channel separately. Plain int interpolation of the
        // packed colour would mix the channels into unrelated colours.
        colorAnim.setEvaluator(new ArgbEvaluator());
        if (listener != null) {
            colorAnim.addListener(listener);
        }
        if (updateListener != null) {
            colorAnim.addUpdateListener(updateListener);
        }
        colorAnim.start();
    }

    public static void gradualChangeBackgroundColor(final View view, int fromColor, int midColor, int toColor, long duration) {
        gradualChangeBackgroundColor(view, fromColor, midColor, toColor, duration, null, null);
    }

    public static float getScreenDensity() {
        return DENSITY;
    }

    public static int getScreenWidthPixels() {
        // Read from the system display metrics on every call, not cached like DENSITY.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * dp值转像素
     *
     * @param dp dp
     * @return px
     */
    public static int dipToPx(int dp) {
        // Adding 0.5 rounds instead of truncating. Example: density 2.75 and dp 10 give 27.5 + 0.5
        // = 28.0, which becomes 28 px.
        return (int) (dp * DENSITY + 0.5f);
    }
}
