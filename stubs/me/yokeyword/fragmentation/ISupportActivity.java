// Stand-in for Fragmentation's ISupportActivity: an activity whose fragments a SupportActivityDelegate stacks.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    SupportActivityDelegate d();

    /** The animator in use. */
    FragmentAnimator c();

    /** Creates the default animator. */
    FragmentAnimator i();

    /** Back press that no fragment consumed. */
    void b();
}
