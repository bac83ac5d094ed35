package com.valvozo.business.mock;

import org.jetbrains.annotations.Nullable;

public interface Mockable {
    /**
     * May return null; callers must handle the case with no event data.
     */
    @Nullable
    EventData getEventData();
}
