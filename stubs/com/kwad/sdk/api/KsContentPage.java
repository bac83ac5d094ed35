// Stand-in for part of the Kuaishou (kwad) ad SDK, which no registry serves.
package com.kwad.sdk.api;
import androidx.fragment.app.Fragment;

public interface KsContentPage {
    Fragment getFragment();
}
