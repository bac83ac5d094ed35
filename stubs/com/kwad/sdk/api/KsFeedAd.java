// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;
import android.content.Context;
import android.view.View;
import java.util.List;

public interface KsFeedAd {
    View getFeedView(Context context);
    int getMaterialType();
    List<KsImage> getImageList();
}
