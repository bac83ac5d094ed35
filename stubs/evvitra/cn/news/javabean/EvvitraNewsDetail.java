// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.news.javabean;
import java.util.List;

/**
 * Read-only holders for a news article, its display settings and its ad slots: fields have getters
 * but no setters or constructors, so nothing in this code fills them. The nine slot classes only
 * rename JsBean, each carrying an ad tag id and its click and impression tracking.
 */
public class EvvitraNewsDetail {
    private NewsDetailBean news_detail;
    private DetailAdsBean detail_ads;
    private DetailSettingBean detail_setting;
    public NewsDetailBean getNews_detail() { return news_detail; }
    public DetailAdsBean getDetail_ads() { return detail_ads; }
    public DetailSettingBean getDetail_setting() { return detail_setting; }
    public static class NewsDetailBean {
        private String title, update_time, source, category;
        private List<ContentBean> content;
        public String getTitle() { return title; }
        public String getUpdate_time() { return update_time; }
        public String getSource() { return source; }
        public String getCategory() { return category; }
        public List<ContentBean> getContent() { return content; }
        public static class ContentBean {
            private String type, value;
            public String getType() { return type; }
            public String getValue() { return value; }
        }
    }
    public static class DetailSettingBean {
        private String fixed_hotnews, fixed_hotnews_num;
        public String getFixed_hotnews() { return fixed_hotnews; }
        public String getFixed_hotnews_num() { return fixed_hotnews_num; }
    }
    public static class DetailAdsBean {
        private InContentJsBean in_content_js;
        private InfoPopUpJsBean info_pop_up_js;
        private TopJsBean top_js;
        private TitleBottomJsBean title_bottom_js;
        private BannerJsBean banner_js;
        private Like1JsBean like_1_js;
        private Like2JsBean like_2_js;
        private PageUpJsBean page_up_js;
        private PageDownJsBean page_down_js;
        public InContentJsBean getIn_content_js() { return in_content_js; }
        public InfoPopUpJsBean getInfo_pop_up_js() { return info_pop_up_js; }
        public TopJsBean getTop_js() { return top_js; }
        public TitleBottomJsBean getTitle_bottom_js() { return title_bottom_js; }
        public BannerJsBean getBanner_js() { return banner_js; }
        public Like1JsBean getLike_1_js() { return like_1_js; }
        public Like2JsBean getLike_2_js() { return like_2_js; }
        public PageUpJsBean getPage_up_js() { return page_up_js; }
        public PageDownJsBean getPage_down_js() { return page_down_js; }
        public static class JsBean {
            private AdBean ad;
            private String clk_tracking;
            private List<String> imp_tracking;
            public AdBean getAd() { return ad; }
            public String getClk_tracking() { return clk_tracking; }
            public List<String> getImp_tracking() { return imp_tracking; }
        }
        public static class AdBean {
            private MapBean map;
            public MapBean getMap() { return map; }
        }
        public static class MapBean {
            private String tagid;
            public String getTagid() { return tagid; }
        }
        public static class InContentJsBean extends JsBean {}
        public static class InfoPopUpJsBean extends JsBean {}
        public static class TopJsBean extends JsBean {}
        public static class TitleBottomJsBean extends JsBean {}
        public static class BannerJsBean extends JsBean {}
        public static class Like1JsBean extends JsBean {}
        public static class Like2JsBean extends JsBean {}
        public static class PageUpJsBean extends JsBean {}
        public static class PageDownJsBean extends JsBean {}
    }
}
