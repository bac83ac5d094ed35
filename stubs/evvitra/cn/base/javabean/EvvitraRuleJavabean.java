// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.base.javabean;
import java.io.Serializable;
import java.util.List;

public class EvvitraRuleJavabean implements Serializable {
    private int status;
    private DataBean data;
    public int getStatus() { return status; }
    public DataBean getData() { return data; }
    public static class DataBean implements Serializable {
        private List<AdsBean> ads;
        private List<HippoBean> hippo;
        private List<GameBean> game;
        public List<AdsBean> getAds() { return ads; }
        public List<HippoBean> getHippo() { return hippo; }
        public List<GameBean> getGame() { return game; }
        public static class AdsBean implements Serializable {
            private String c;
            private List<ListBean> list;
            public String getC() { return c; }
            public List<ListBean> getList() { return list; }
            public static class ListBean implements Serializable {
                private String adt, tagid;
                public String getAdt() { return adt; }
                public String getTagid() { return tagid; }
            }
        }
        public static class HippoBean implements Serializable {
            private String c, v;
            public String getC() { return c; }
            public String getV() { return v; }
        }
        public static class GameBean implements Serializable {
            private String c, v;
            public String getC() { return c; }
            public String getV() { return v; }
        }
    }
}
