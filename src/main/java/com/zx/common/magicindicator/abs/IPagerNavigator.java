package com.zx.common.magicindicator.abs;

/**
 * A navigator drawn inside a MagicIndicator.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
