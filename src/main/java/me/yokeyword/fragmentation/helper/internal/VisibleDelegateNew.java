package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentationMagician;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 处理Fragment间的懒加载和可见状态处理
 */
public class VisibleDelegateNew implements IVisibleDelegate {

    public Fragment b;
    public ISupportFragment a;

    public boolean c;
    /**
     * Starts true, so a fragment with no saved state turns visible on its first onResume.
     */
    public boolean d = true;
    public boolean e = true;// 是否需要调用懒加载

    public Bundle f;

    /**
     * supportF must also be a Fragment, or the cast throws ClassCastException.
     */
    public VisibleDelegateNew(ISupportFragment supportF) {
        this.a = supportF;
        this.b = (Fragment) supportF;
    }

    @Override
    public boolean a() {
        return c;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        d = savedInstanceState.getBoolean("key_leave_visible_state", true);
    }

    @Override
    public void c(boolean hidden) {
        f(!hidden);
    }

    @Override
    public void d() {
        e = true;
    }

    public final void e(boolean visible) {
        // Children get the opposite flag because c takes hidden, not visible. Hidden children are
        // skipped.
        List<Fragment> childFragments = FragmentationMagician.getActiveFragments(b.getChildFragmentManager());
        for (Fragment child : childFragments) {
            boolean fragmentNotHidden = !child.isHidden();
            if (child instanceof ISupportFragment && fragmentNotHidden) {
                ISupportFragment iFragment = (ISupportFragment) child;
                iFragment.d().s().c(!visible);
            }
        }
    }

    public final void f(boolean visible) {
        // Does nothing when the state already matches, so each change fires once.
        if (this.c == visible) {
            return;
        }
        if (visible) {
            // A show before resume is kept in d, and in the children's, and onResume shows it
            // through h(true).
            if (b.isResumed() && b.isAdded()) {
                i();
            } else {
                d = true;
            }
            e(true);
        } else {
            g();
            e(false);
        }

    }

    public final void g(){
        this.c = false;
        a.o();
    }

    public final void h(boolean visible){
        if (this.c == visible) {
            return;
        }
        if (visible) {
            // This path is driven by the lifecycle, so it checks hidden, not resumed.
            if (!b.isHidden() && b.isAdded()) {
                i();
            }
        } else {
            g();

        }
    }

    public final void i(){
        this.c = true;
        a.q();
        // e is cleared before p runs, so p runs once until d() sets e again.
        if (e) {
            e = false;
            a.p(f);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.f = savedInstanceState;
    }

    @Override
    public void onPause() {
        // Keeps the state at pause so onResume and onSaveInstanceState restore only that.
        d = c;
        h(false);
    }

    @Override
    public void onResume() {
        if(d) {
            h(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("key_leave_visible_state", d);
    }
}
