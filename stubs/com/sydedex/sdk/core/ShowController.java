// Stand-in for the Hippo ad SDK internals (com.sydedex.sdk): not in the first commit, not served by any registry.
package com.sydedex.sdk.core;

public class ShowController {
    public static final ShowController instance = new ShowController();
    public Listener listener;
    public boolean showing;

    public interface Listener {
        void onShow(boolean isShow);
    }

    public static ShowController getInstance() { return instance; }

    public void setListener(Listener l) { listener = l; }

    public void setShow(boolean v) { if (listener != null) listener.onShow(v); }

    public void setShowing(boolean v) { showing = v; }
}
