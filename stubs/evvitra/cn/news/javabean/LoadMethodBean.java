// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.javabean;

public class LoadMethodBean {
    private DataBean data;
    public DataBean getData() { return data; }
    public static class DataBean {
        private String home, detail, host;
        public String getHome() { return home; }
        public String getDetail() { return detail; }
        public String getHost() { return host; }
    }
}
