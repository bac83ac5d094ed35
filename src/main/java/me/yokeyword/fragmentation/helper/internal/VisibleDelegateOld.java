package me.yokeyword.fragmentation.helper.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentationMagician;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 处理Fragment间的懒加载和可见状态处理
 */
public class VisibleDelegateOld implements IVisibleDelegate {

    public Fragment f;
    public ISupportFragment e;

    /**
     * Starts true, so setVisibleState(true) does nothing until a hide sets this false.
     */
    public boolean a = true;

    public boolean b = true;// 是否需要调用懒加载

    /**
     * While this is false, setVisibleState returns at once.
     */
    public boolean c = true;

    // visibility requested before the fragment was resumed
    public boolean d = false;

    public VisibleDelegateOld(ISupportFragment supportF) {
        this.e = supportF;
        this.f = (Fragment) supportF;
    }

    @Override
    public boolean a() {
        return a;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // A missing key reads as false, so the fragment is shown.
        boolean sHidden = savedInstanceState.getBoolean(FragmentationHack.FRAGMENTATION_STATE_SAVE_HIDDEN);

        FragmentManager fragmentManager = f.getFragmentManager();
        // With no manager no transaction can run, and the saved hidden state is dropped.
        if (fragmentManager == null) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();

        if (sHidden) {
            ft.hide(f);
        } else {
            ft.show(f);
        }
        ft.commit();
    }

    @Override
    public void c(boolean hidden) {
    }

    @Override
    public void d() {
        b = true;

        // Applies a show that came in before the fragment was resumed.
        if (d) {
            setVisibleState(true);
            d = false;
        }
    }

    private void dispatchChildVisibility(boolean visible) {
        List<Fragment> childFragments = FragmentationMagician.getActiveFragments(f.getChildFragmentManager());
        if (childFragments.isEmpty()) {
            return;
        }

        for (Fragment child : childFragments) {
            // Only children that are not hidden and hold the user-visible hint are updated.
            if (child instanceof ISupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ISupportFragment iFragment = (ISupportFragment) child;
                iFragment.d().s().c(!visible);
            }
        }
    }

    private void setVisibleState(boolean visible) {
        if (!c) {
            return;
        }

        if (this.a == visible) {
            return;
        }
        if (visible) {
            boolean isFragmentVisible = true;
            if (f.isResumed() && f.isAdded()) {
                // A show is refused while this fragment, or any shown supporting child, lacks the
                // user-visible hint.
                if (!f.getUserVisibleHint()) {
                    return;
                }
                List<Fragment> childFragments = FragmentationMagician.getActiveFragments(f.getChildFragmentManager());
                for (Fragment child : childFragments) {
                    boolean fragmentNotHidden = !child.isHidden();
                    if (child instanceof ISupportFragment && fragmentNotHidden && !child.getUserVisibleHint()) {
                        return;
                    }
                }
                this.a = true;
                e.q();

                // Runs p once, until d() sets b again.
                if (b) {
                    e.p(null);
                    b = false;
                }

                dispatchChildVisibility(true);

            } else if (!f.isResumed()) {
                // recorded it, then set the correct state in pending when the enter-animation end on Lifecycle#onResume
                isFragmentVisible = false;
                // Records a pending show, applied later by onResume or d().
                d = true;
            } else if (!f.isAdded()) {
                isFragmentVisible = false;
            }
            if (isFragmentVisible) {
                FragmentationHack.setFragmentVisible(f, true);
            }
        } else {
            this.a = false;

            // A hide cancels any pending show.
            if (d) {
                d = false;
            }
            FragmentationHack.setFragmentVisible(f, false);
            e.o();

            dispatchChildVisibility(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The uncovered flag sets the first state, but only for fragments that are not hidden.
        boolean preFragmentVisible = FragmentationHack.uncoverFragmentVisible(f);
        if (!f.isHidden()) {
            setVisibleState(preFragmentVisible);
            if (preFragmentVisible) {
                if (f.getFragmentManager() != null) {
                    FragmentationHack.dispatchFragmentSetUserVisibleHint(f, true);
                }
            }
        }
    }

    @Override
    public void onPause() {
        updateVisibility(false);
    }

    private void updateVisibility(boolean visible) {
        // A show is ignored until the fragment is resumed.
        if (visible && !f.isResumed()) {
            return;
        }
        boolean mIsFragmentVisible = visible;
        FragmentationHack.setFragmentVisible(f, mIsFragmentVisible);
        boolean mIsSupportVisible = mIsFragmentVisible;
        if (mIsSupportVisible) {
            c = true;
            setVisibleState(true);

        } else {
            setVisibleState(false);
            c = true;
        }
    }

    @Override
    public void onResume() {
        // A pending show is applied only if the fragment is not hidden.
        if (!f.isHidden() && d) {
            d = false;
            setVisibleState(true);
        }
        updateVisibility(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back by b(Bundle) to replay the hide or show.
        outState.putBoolean(FragmentationHack.FRAGMENTATION_STATE_SAVE_HIDDEN, f.isHidden());
    }
}
