// Stand-in for Fragmentation's SupportActivityDelegate: stacks ISupportFragments in one container via the FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import java.util.List;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    public static final int STANDARD = 0, SINGLE_TOP = 1, SINGLE_TASK = 2;

    private final ISupportActivity support;
    private final FragmentActivity activity;
    private int container = android.R.id.content;
    private FragmentAnimator animator;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager fm() { return activity.getSupportFragmentManager(); }

    /** The shown ISupportFragment on top of the container, or null. */
    private Fragment top() {
        List<Fragment> list = fm().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && !(f instanceof IgnoreFragment) && !f.isHidden() && f.getId() == container) return f;
        }
        return null;
    }

    private static String tag(Object f) { return f.getClass().getName(); }

    public void n(Bundle savedInstanceState) {}

    public void q(Bundle savedInstanceState) {}

    public void p() {}

    public boolean dispatchTouchEvent(MotionEvent ev) { return false; }

    /** Current animator. */
    public FragmentAnimator o() {
        if (animator == null) animator = support.i();
        return animator;
    }

    /** Default animator: none. */
    public FragmentAnimator f() { return new FragmentAnimator(); }

    /** Back press: the top fragment first, then the activity. */
    public void l() {
        Fragment top = top();
        if (top == null || !((ISupportFragment) top).b()) support.b();
    }

    /** Default back: pop a fragment started over the root, or close the activity. */
    public void m() {
        if (fm().getBackStackEntryCount() > 1) fm().popBackStack();
        else activity.finish();
    }

    /** The root fragment goes on the back stack too, as the first entry. */
    public void loadRootFragment(int containerId, ISupportFragment root) {
        container = containerId;
        fm().beginTransaction().add(containerId, (Fragment) root, tag(root)).addToBackStack(tag(root)).commitAllowingStateLoss();
    }

    /** Starts a fragment on top of the current one. */
    public void s(ISupportFragment to) {
        Fragment top = top();
        androidx.fragment.app.FragmentTransaction t = fm().beginTransaction()
                .setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        if (top != null) t.hide(top);
        t.add(container, (Fragment) to, tag(to)).addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    /** Starts with a launch mode: 0 standard, 1 single top, 2 single task. */
    public void t(ISupportFragment to, int mode) {
        Fragment found = null;
        if (mode == SINGLE_TOP) {
            Fragment top = top();
            if (top != null && top.getClass() == to.getClass()) found = top;
        } else if (mode == SINGLE_TASK) {
            found = fm().findFragmentByTag(tag(to));
            if (found != null && found != top()) popTo(tag(to));
        }
        if (found == null) {
            s(to);
            return;
        }
        Bundle args = ((Fragment) to).getArguments();
        ((ISupportFragment) found).i(args == null ? new Bundle() : args);
    }

    private void popTo(String tag) {
        FragmentManager fm = fm();
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                fm.popBackStack(tag, 0);
                return;
            }
        }
        r();
    }

    /** Pops every started fragment, back to the root. */
    public void r() {
        FragmentManager fm = fm();
        if (fm.getBackStackEntryCount() > 0)
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
