// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;

public interface KsImage {
    int getWidth();
    int getHeight();
}
