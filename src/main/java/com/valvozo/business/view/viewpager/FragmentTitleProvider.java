package com.valvozo.business.view.viewpager;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the title for position pos. It is declared non-null.
 */
public interface FragmentTitleProvider {
    @NotNull
    CharSequence titleAt(int pos);
}
