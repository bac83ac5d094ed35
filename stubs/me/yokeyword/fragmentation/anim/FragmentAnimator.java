// Stand-in for Fragmentation's FragmentAnimator: the anim resources of a fragment's transitions; 0 = none.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    public final int enter, exit, popEnter, popExit;

    public FragmentAnimator() { this(0, 0, 0, 0); }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
