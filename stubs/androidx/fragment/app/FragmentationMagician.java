// Stand-in for Fragmentation's FragmentationMagician: lists a FragmentManager's fragments.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentationMagician {
    private FragmentationMagician() {}

    public static List<Fragment> getActiveFragments(FragmentManager fm) { return new ArrayList<>(fm.getFragments()); }
}
