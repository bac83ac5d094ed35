// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): not served by any registry.
package com.kwad.sdk.export.i;

import androidx.fragment.app.Fragment;
import com.kwad.sdk.export.model.ContentItem;

public interface KsContentPage {
    interface PageListener {
        void onPageEnter(ContentItem item);
        void onPageLeave(ContentItem item);
        void onPagePause(ContentItem item);
        void onPageResume(ContentItem item);
    }

    interface VideoListener {
        void onVideoPlayCompleted(ContentItem item);
        void onVideoPlayError(ContentItem item, int what, int extra);
        void onVideoPlayPaused(ContentItem item);
        void onVideoPlayResume(ContentItem item);
        void onVideoPlayStart(ContentItem item);
    }

    Fragment getFragment();

    void a(PageListener l);

    void a(VideoListener l);
}
