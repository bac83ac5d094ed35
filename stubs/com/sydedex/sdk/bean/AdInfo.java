// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.bean;

public class AdInfo {
    public String title, desc, image, packageName, appDownloadUrl;
}
