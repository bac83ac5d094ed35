// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.javabean;
import java.util.List;

/**
 * Read-only holder for the list pop-up ad's tag id and tracking; nothing here fills it.
 */
public class NewsListSetting {
    private HomeAdsBean home_ads;
    public HomeAdsBean getHome_ads() { return home_ads; }
    public static class HomeAdsBean {
        private ListPopUpJsBean list_pop_up_js;
        public ListPopUpJsBean getList_pop_up_js() { return list_pop_up_js; }
        public static class ListPopUpJsBean {
            private MapBeanXXX map;
            private String clk_tracking;
            private List<String> imp_tracking;
            public MapBeanXXX getMap() { return map; }
            public String getClk_tracking() { return clk_tracking; }
            public List<String> getImp_tracking() { return imp_tracking; }
            public static class MapBeanXXX {
                private String tagid;
                public String getTagid() { return tagid; }
            }
        }
    }
}
