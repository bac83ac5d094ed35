// Stand-in for MobSDK: no policy service, so a grant report just completes and there is no policy text.
package com.mob;

import java.util.Locale;

public final class MobSDK {
    private MobSDK() {}

    public static void submitPolicyGrantResult(boolean grant, OperationCallback<Void> callback) {
        if (callback != null) callback.onComplete(null);
    }

    /** Callers fall back to their own policy page on null. */
    public static PrivacyPolicy getPrivacyPolicy(int type, Locale locale) { return null; }

    public static class PrivacyPolicy {
        public String getContent() { return null; }
    }
}
