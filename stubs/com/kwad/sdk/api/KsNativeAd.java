// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;
import java.util.List;

public interface KsNativeAd {
    List<KsImage> getImageList();
}
