// Stand-in for part of the evvitra news SDK, which no registry serves.
package evvitra.cn.inter.javabean;
import java.util.List;

public class MulAdData {
    private int status;
    private List<DataBean> data;
    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }
    public static class DataBean {
        private String sdkname, sdkid, appid, appkey, slotid, mriid, pad_mriid;
        private List<String> req_tracking, resp_tracking, req_fail_tracking, imp_tracking, show_fail_tracking, clk_tracking, click_tracking, back_tracking;
        public String getSdkname() { return sdkname; }
        public String getSdkid() { return sdkid; }
        public String getAppid() { return appid; }
        public String getAppkey() { return appkey; }
        public String getSlotid() { return slotid; }
        public String getMriid() { return mriid; }
        public String getPad_mriid() { return pad_mriid; }
        public List<String> getReq_tracking() { return req_tracking; }
        public List<String> getResp_tracking() { return resp_tracking; }
        public List<String> getReq_fail_tracking() { return req_fail_tracking; }
        public List<String> getImp_tracking() { return imp_tracking; }
        public List<String> getShow_fail_tracking() { return show_fail_tracking; }
        public List<String> getClk_tracking() { return clk_tracking; }
        public List<String> getClick_tracking() { return click_tracking; }
        public List<String> getBack_tracking() { return back_tracking; }
    }
}
