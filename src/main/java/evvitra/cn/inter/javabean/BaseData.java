/*
 * Holds one ad response as a serializable bean: ids, creative size and URLs, video and VAST
 * content, tracking URL lists and an optional task. Every field is public and also has a plain
 * getter or setter that reads or writes it with no checks, so callers may use either path and see
 * the same state. The type parameter fixes the type of the native-ad payload, which subclasses
 * such as NativeFeedsData bind to a concrete class. Nested DownloadAdData and DtaskBean carry
 * conversion-tracking entries and task details. All types here implement Serializable, so any
 * value stored in a field must also serialize for the whole object to serialize.
 */
package evvitra.cn.inter.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * T is left open so one bean shape can carry any native payload; nativead is the only member typed
 * by it.
 */
public class BaseData<T> implements Serializable {
    /***
     * 状态
     * */
    public int status;
    /***
     * 广告ID
     * */
    public String cid;
    /***
     * 广告位ID
     * */
    public String tagid;
    /***
     * 广告类型
     * */
    public int adt;
    /***
     * 原始 视频和图片素材时的宽
     * */
    public int w;
    /***
     * 原始 视频和图片素材时的高
     * */
    public int h;
    /***
     * 广告图片链接
     * */
    public String imgurl;
    /***
     * 图标链接
     * */
    public String icon;
    /***
     * 广告落地页链接
     * */
    public String ldp;
    /***
     * 下载类广告下载链接
     * */
    public String app_download_url;

    /***
     * 广告类型，1普通广告
     * */
    public int ctype = 1;
    /***
     * 是否为gdt类型广告
     * */
    public boolean is_gdt = false;

    /***
     * 广告素材
     * */
    public String adm;
    /***
     * 视频类型
     * */
    public int vtype;
    /***
     * VAST视频内容（XML格式）
     * */
    public String vast;
    /***
     * 视频对象
     * */
    public VideoAdData video;
    /***
     * 展示监测链接
     * */
    public List<String> imp_tracking;
    /***
     * 点击监测链接
     * */
    public List<String> clk_tracking;
    /***
     * 交互类型
     * */
    public int interact_type;
    /***
     * 下载安装类广告返回的监测链接
     * */
    public List<DownloadAdData> conv_tracking;
    /***
     * 原生对象
     * */
    public T nativead;
    /***
     * 任务
     * */
    public DtaskBean dtask;
    /**
     * deeplink, dp_tracking and traffic are not part of the toString output below, so they never
     * appear in its log line; read them through their getters or the public fields.
     */
    public String deeplink;
    /**
     * Like the other reference fields it is null until assigned, so callers that iterate it must
     * check for null first.
     */
    public List<String> dp_tracking;
    public String traffic;



    /**
     * 设置Imp_tracking
     *
     * @param imp_tracking
     */
    public void setImp_tracking(List<String> imp_tracking) {
        // Stores the caller's list reference itself, not a copy, so later changes the caller makes
        // to that list are seen through this object.
        this.imp_tracking = imp_tracking;
    }

    /**
     * 设置Clk_tracking
     *
     * @param clk_tracking
     */
    public void setClk_tracking(List<String> clk_tracking) {
        this.clk_tracking = clk_tracking;
    }

    /**
     * 获取Imp_tracking
     *
     * @return
     */
    public List<String> getImp_tracking() {
        // Returns the stored list itself, or null if nothing was ever assigned; edits made through
        // the returned list change this object.
        return imp_tracking;
    }

    /**
     * 获取Clk_tracking
     *
     * @return
     */
    public List<String> getClk_tracking() {
        return clk_tracking;
    }

    public int getStatus() {
        return status;
    }

    public String getCid() {
        return cid;
    }

    public String getTagid() {
        return tagid;
    }

    public int getAdt() {
        return adt;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIcon() {
        return icon;
    }

    public String getLdp() {
        return ldp;
    }

    /**
     * The accessor pair is getAppDownloadurl and setAppDownloadurl while the field is
     * app_download_url, so code that matches names must use these exact spellings.
     */
    public String getAppDownloadurl() {
        return app_download_url;
    }

    public int getCtype() {
        // Yields 1 unless setCtype was called or the public field was written, because the field
        // is initialised to 1.
        return ctype;
    }

    public String getAdm() {
        return adm;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTagid(String tagid) {
        this.tagid = tagid;
    }

    public void setAdt(int adt) {
        this.adt = adt;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLdp(String ldp) {
        this.ldp = ldp;
    }

    public void setAppDownloadurl(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setIs_gdt(boolean is_gdt) {
        this.is_gdt = is_gdt;
    }

    public boolean isIs_gdt() {
        // Returns false by default; only setIs_gdt or a direct write to the field changes it.
        return is_gdt;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public VideoAdData getVideo() {
        return video;
    }

    public void setVideo(VideoAdData video) {
        this.video = video;
    }

    public int getVtype() {
        return vtype;
    }

    public String getVast() {
        return vast;
    }

    public void setVtype(int vtype) {
        this.vtype = vtype;
    }

    public void setVast(String vast) {
        this.vast = vast;
    }

    public int getInteract_type() {
        return interact_type;
    }

    public void setInteract_type(int interact_type) {
        this.interact_type = interact_type;
    }

    public List<DownloadAdData> getConv_tracking() {
        return conv_tracking;
    }

    public void setConv_tracking(List<DownloadAdData> conv_tracking) {
        this.conv_tracking = conv_tracking;
    }

    public T getNativead() {
        // Typed by the class parameter, so a NativeFeedsData caller gets a NativeFeeds back
        // without a cast.
        return nativead;
    }

    public void setNativead(T nativead) {
        this.nativead = nativead;
    }

    public DtaskBean getDtask() {
        return dtask;
    }

    public void setDtask(DtaskBean dtask) {
        this.dtask = dtask;
    }

    public List<String> getDp_tracking() {
        return dp_tracking;
    }

    public void setDp_tracking(List<String> dp_tracking) {
        this.dp_tracking = dp_tracking;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public String toString() {
        // Builds a one-line dump by string concatenation: null references print as the text null
        // and lists print through their own toString, so an imp_tracking holding two URLs appears
        // as [url1, url2].
        return "BaseData{" +
                "status=" + status +
                ", cid='" + cid + '\'' +
                ", tagid='" + tagid + '\'' +
                ", adt=" + adt +
                ", w=" + w +
                ", h=" + h +
                ", imgurl='" + imgurl + '\'' +
                ", ldp='" + ldp + '\'' +
                ", app_download_url='" + app_download_url + '\'' +
                ", ctype=" + ctype +
                ", adm='" + adm + '\'' +
                ", vtype=" + vtype +
                ", vast='" + vast + '\'' +
                ", video=" + video +
                ", imp_tracking=" + imp_tracking +
                ", clk_tracking=" + clk_tracking +
                ", interact_type=" + interact_type +
                ", conv_tracking=" + conv_tracking +
                ", nativead=" + nativead +
                '}';
    }

    /**
     * One conversion-tracking entry pairing an integer track_type with the url to report for it;
     * conv_tracking holds a list of these.
     */
    public static class DownloadAdData implements Serializable {
        /** 监测类型 */
        public int track_type;
        public String url;

        public int getTrack_type() {
            return track_type;
        }

        public void setTrack_type(int track_type) {
            this.track_type = track_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Task record: an id plus a DetailBean that holds the task's type and data.
     */
    public static class DtaskBean implements Serializable {
        public String id;
        public DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Type and data of a task.
         */
        public static class DetailBean implements Serializable {
            /**
             * Both values are kept as the strings given; this class does no decoding of data by
             * type.
             */
            public String data;
            public String type;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

}
