/*
 * Holds one entry of a news feed list as a plain data object, where each field is public and has a
 * getter and setter that read or write it with no checks, so callers may use either route. The
 * nested AdBean (with its own MapBean) and ImagesBean carry the ad block and the image list of an
 * entry. Two flags record whether exposure and click reporting have been done. A transient
 * NativeFeedsData link carries a native feed object next to the parsed entry.
 */
package evvitra.cn.news.javabean;

import java.util.List;

import evvitra.cn.inter.javabean.NativeFeedsData;

/**
 * 新闻列表数据格式
 */
public class EvvitraNewsList {
    /**
     * Starts false. Its accessors are isStartTag() and setStartTag, and the setter name drops the
     * "is" of the field.
     */
    public boolean isStartTag = false;
    public boolean detail_api_work;
    public String big_img;
    public String source_time;
    public String cat;
    public String source;
    /**
     * May be null. getImp_tracking hands back this same list object, so edits made through it
     * change this entry.
     */
    public List<String> imp_tracking;//曝光链接
    public String clk_url;
    public long expire;
    public boolean is_video;
    public String title;
    public String source_id;
    public AdBean ad;
    public String sourceSDK;
    public String update_time;
    public String video_url;
    public boolean is_ad;
    public List<ImagesBean> images;
    public String name;
    public String id;
    public int score;
    /**
     * An int, so setTimestamp cannot hold a value above 2147483647. A millisecond clock reading
     * such as 1700000000000 would not fit, while the long expire field could hold it.
     */
    public int timestamp;
    public String ext;
    public String offset;//文章偏移
    public String voffset;//视频偏移
    /**
     * Separate from AdBean.pos. Setting one does not change the other.
     */
    public int pos;
    /**
     * 曝光上报和点击上报是否已完成
     */
    public boolean isAlreadyImp_tracking = false;
    /**
     * Like isAlreadyImp_tracking, it changes only through its setter or a direct field write.
     * Nothing in this class flips it when a report is sent.
     */
    public boolean isAlreadyClk_url = false;
    /**
     * transient keeps this field out of Java serialization and out of any serializer that honours
     * the modifier. An entry rebuilt from stored form therefore has data null until setData is
     * called.
     */
    public transient NativeFeedsData data;

    public boolean isStartTag() {
        return isStartTag;
    }

    public void setStartTag(boolean startTag) {
        isStartTag = startTag;
    }

    public AdBean getAd() {
        return ad;
    }

    public String getBig_img() {
        return big_img;
    }

    public String getCat() {
        return cat;
    }

    public String getClk_url() {
        return clk_url;
    }

    public long getExpire() {
        return expire;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, and null if nothing was ever set.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public List<String> getImp_tracking() {
        return imp_tracking;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getSource() {
        return source;
    }

    public String getSource_time() {
        return source_time;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public boolean isIs_ad() {
        return is_ad;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setClk_url(String clk_url) {
        this.clk_url = clk_url;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getImages.
     */
    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setImp_tracking(List<String> imp_tracking) {
        this.imp_tracking = imp_tracking;
    }

    public void setIs_ad(boolean is_ad) {
        this.is_ad = is_ad;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSource_time(String source_time) {
        this.source_time = source_time;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSourceSDK() {
        return sourceSDK;
    }

    public void setSourceSDK(String sourceSDK) {
        this.sourceSDK = sourceSDK;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getVoffset() {
        return voffset;
    }

    public void setVoffset(String voffset) {
        this.voffset = voffset;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isDetail_api_work() {
        return detail_api_work;
    }

    public void setDetail_api_work(boolean detail_api_work) {
        this.detail_api_work = detail_api_work;
    }

    /**
     * A static nested class can be created without an outer EvvitraNewsList instance.
     * Reflection-based parsers need that to build it on their own.
     */
    public static class AdBean {
        /**
         * Stays null until setMap or a field write fills it, so readers of getMap must allow for
         * null.
         */
        public MapBean map;
        public String type;
        public String name;
        public int pos;
        public String adid;

        public MapBean getMap() {
            return map;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getPos() {
            return pos;
        }

        public String getAdid() {
            return adid;
        }

        public void setMap(MapBean map) {
            this.map = map;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        /**
         * Also static, so a MapBean can be built without an AdBean instance, just as AdBean needs
         * no outer entry.
         */
        public static class MapBean {
            public String adv;
            public String tagid;
            /**
             * An int that reads 0 when never set.
             */
            public int w;

            public String getAdv() {
                return adv;
            }

            public String getTagid() {
                return tagid;
            }

            public int getW() {
                return w;
            }


            public void setAdv(String adv) {
                this.adv = adv;
            }

            public void setTagid(String tagid) {
                this.tagid = tagid;
            }

            public void setW(int w) {
                this.w = w;
            }

        }
    }

    /**
     * Wraps a single url, so the images list holds these objects rather than plain strings.
     */
    public static class ImagesBean {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public boolean isAlreadyImp_tracking() {
        return isAlreadyImp_tracking;
    }

    public void setAlreadyImp_tracking(boolean alreadyImp_tracking) {
        isAlreadyImp_tracking = alreadyImp_tracking;
    }

    public boolean isAlreadyClk_url() {
        return isAlreadyClk_url;
    }

    public void setAlreadyClk_url(boolean alreadyClk_url) {
        isAlreadyClk_url = alreadyClk_url;
    }

    /**
     * Returns null for any entry restored through serialization, because the field is transient.
     */
    public NativeFeedsData getData() {
        return data;
    }

    public void setData(NativeFeedsData data) {
        this.data = data;
    }
}
