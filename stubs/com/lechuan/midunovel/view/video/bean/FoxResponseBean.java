// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; loads report no ad.
package com.lechuan.midunovel.view.video.bean;

public class FoxResponseBean {
    public static class DataBean {
        private String activityUrl;

        public String getActivityUrl() { return activityUrl; }
    }
}
