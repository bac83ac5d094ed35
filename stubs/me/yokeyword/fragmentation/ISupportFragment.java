// Stand-in for Fragmentation's ISupportFragment: a fragment with visibility, lazy-init and back hooks.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    SupportFragmentDelegate d();

    /** Whether the fragment is visible to the user. */
    boolean a();

    /** Back press; true when consumed. */
    boolean b();

    /** The animator in use. */
    FragmentAnimator c();

    /** A new bundle for an already started fragment. */
    void i(Bundle newBundle);

    /** Lazy init, on first becoming visible. */
    void p(Bundle savedInstanceState);

    /** Became invisible. */
    void o();

    /** Became visible. */
    void q();

    /** Enter animation ended. */
    void l(Bundle savedInstanceState);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    default void onLazyInitView(Bundle savedInstanceState) {}

    default void onSupportVisible() {}

    default void onSupportInvisible() {}

    default boolean onBackPressedSupport() { return false; }

    default FragmentAnimator onCreateFragmentAnimator() { return new FragmentAnimator(); }

    default boolean isLazyInitDone() { return d().isLazyInitDone(); }

    default void pop() { d().pop(); }
}
