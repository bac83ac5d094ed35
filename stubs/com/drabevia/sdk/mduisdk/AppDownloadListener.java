// Stand-in for the MD task SDK internals (com.drabevia.sdk.mduisdk): not in the first commit, not served by any registry.
package com.drabevia.sdk.mduisdk;

public interface AppDownloadListener {
    void onDownloadSuccess(String pkgName);

    void onProgressUpdate(String pkgName, int progress);
}
