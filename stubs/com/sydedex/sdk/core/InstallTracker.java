// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

public class InstallTracker {
    public static final InstallTracker instance = new InstallTracker();
    public InstallListener listener;

    public interface InstallListener {
        void onPackageInstalled(String packageName);
    }

    public static InstallTracker getInstance() { return instance; }

    public void setInstallListener(InstallListener l) { listener = l; }
}
