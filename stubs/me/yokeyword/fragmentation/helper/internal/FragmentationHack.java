// Stand-in for Fragmentation's FragmentationHack: keeps each fragment's visible flag.
package me.yokeyword.fragmentation.helper.internal;

import androidx.fragment.app.Fragment;
import java.util.Map;
import java.util.WeakHashMap;

public final class FragmentationHack {
    public static final String FRAGMENTATION_STATE_SAVE_HIDDEN = "fragmentation_state_save_hidden";
    private static final Map<Fragment, Boolean> VISIBLE = new WeakHashMap<>();

    private FragmentationHack() {}

    public static synchronized void setFragmentVisible(Fragment f, boolean visible) { VISIBLE.put(f, visible); }

    /** The flag last set, or the fragment's user-visible hint when none was. */
    public static synchronized boolean uncoverFragmentVisible(Fragment f) {
        Boolean v = VISIBLE.get(f);
        return v != null ? v : f.getUserVisibleHint();
    }

    @SuppressWarnings("deprecation")
    public static void dispatchFragmentSetUserVisibleHint(Fragment f, boolean visible) { f.setUserVisibleHint(visible); }
}
