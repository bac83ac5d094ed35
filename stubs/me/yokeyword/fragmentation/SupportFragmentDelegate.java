// Stand-in for Fragmentation's SupportFragmentDelegate: routes a fragment's lifecycle to its visibility, lazy-init, back and result hooks.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.List;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.IVisibleDelegate;
import me.yokeyword.fragmentation.helper.internal.VisibleDelegateNew;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private IVisibleDelegate visible;
    private FragmentAnimator animator;
    private boolean lazyDone;
    private int resultCode;
    private Bundle result;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    /** The visibility tracker. */
    public IVisibleDelegate s() {
        if (visible == null) visible = new VisibleDelegateNew(support);
        return visible;
    }

    public boolean isLazyInitDone() { return lazyDone; }

    /** Whether the fragment is visible. */
    public boolean v() { return s().a(); }

    /** Back press: a shown child that consumes it, else the fragment's own hook. */
    public boolean B() {
        List<Fragment> kids = fragment.getChildFragmentManager().getFragments();
        for (int i = kids.size() - 1; i >= 0; i--) {
            Fragment k = kids.get(i);
            if (k instanceof ISupportFragment && !k.isHidden() && ((ISupportFragment) k).b()) return true;
        }
        return support.onBackPressedSupport();
    }

    /** Current animator. */
    public FragmentAnimator E() {
        if (animator == null) animator = support.onCreateFragmentAnimator();
        return animator;
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        FragmentAnimator a = E();
        boolean back = transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;
        int res = enter ? (back ? a.popEnter : a.enter) : (back ? a.popExit : a.exit);
        return res == 0 ? null : AnimationUtils.loadAnimation(fragment.requireContext(), res);
    }

    public void loadRootFragment(int containerId, ISupportFragment root) {
        fragment.getChildFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) root, root.getClass().getName()).commitAllowingStateLoss();
    }

    /** Runs the lazy init now if it has not run yet. */
    public void R() {
        if (!lazyDone) support.p(null);
    }

    /** Lazy init. */
    public void K(Bundle savedInstanceState) {
        lazyDone = true;
        support.onLazyInitView(savedInstanceState);
    }

    /** Became visible. */
    public void Q() { support.onSupportVisible(); }

    /** Became invisible. */
    public void P() { support.onSupportInvisible(); }

    /** New bundle: merged into the arguments. */
    public void L(Bundle newBundle) {
        Bundle args = fragment.getArguments();
        if (args != null && newBundle != null) args.putAll(newBundle);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.result = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {}

    /** The root view takes touches so they don't reach a fragment below. */
    public void U(View view) { view.setClickable(true); }

    public void H(Bundle savedInstanceState) {}

    public void onAttach(Activity activity) {}

    public void C(Bundle savedInstanceState) { s().onCreate(savedInstanceState); }

    public void z(Bundle savedInstanceState) { s().b(savedInstanceState); }

    public void J(boolean hidden) { s().c(hidden); }

    public void u() { s().onResume(); }

    public void N() { s().onResume(); }

    public void M() { s().onPause(); }

    public void O(Bundle outState) { s().onSaveInstanceState(outState); }

    public void G() {}

    /** On destroy a set result goes to the fragment now shown below. */
    public void F() {
        FragmentManager fm = fragment.getFragmentManager();
        if (result == null || fm == null) return;
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f != fragment && f instanceof ISupportFragment && !f.isHidden()) {
                ((ISupportFragment) f).onFragmentResult(0, resultCode, result);
                break;
            }
        }
        result = null;
    }

    /**
     * Closes this fragment: pops it, or closes the activity when nothing is left to go back to. A child page
     * (a tab inside another fragment) that is on no back stack stays: it can't be closed on its own.
     */
    public void pop() {
        FragmentManager fm = fragment.getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) fm.popBackStack();
        else if (fragment.getParentFragment() == null) fragment.requireActivity().finish();
    }
}
