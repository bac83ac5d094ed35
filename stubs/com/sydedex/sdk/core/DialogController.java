// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

public class DialogController {
    public static final DialogController instance = new DialogController();
    public Listener listener;

    public interface Listener {
        void onShow(boolean isShow);
    }

    public static DialogController getInstance() { return instance; }

    public void setListener(Listener l) { listener = l; }

    public void setShow(boolean v) { if (listener != null) listener.onShow(v); }
}
