package mobi.oneway.export.placement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlacementConfig {

    public static class PidConfig {
        public int adapterType;
        public String pid;

        /**
         * A missing field becomes 0 for adp and "" for pid.
         */
        public PidConfig(JSONObject o) {
            this.adapterType = o.optInt("adp");
            this.pid = o.optString("pid");
        }

        public int getAdapterType() {
            return adapterType;
        }
    }

    public String pid;

    /**
     * 按优先级排列的 mode 列表
     */
    public int[] sort;

    /**
     * 平台对广告位的配置
     */
    public List<PidConfig> pidConfigs;

    public PlacementConfig(JSONObject o) {
        this.pid = o.optString("pid");

        // An absent or empty array leaves sort null, and the registry then falls back to the mode
        // 1 context. A non-numeric entry becomes 0.
        JSONArray sort = o.optJSONArray("sort");
        if (sort != null && sort.length() > 0) {
            int len = sort.length();
            this.sort = new int[len];
            for (int i = 0; i < len; i++) {
                this.sort[i] = sort.optInt(i);
            }
        }

        JSONArray pidConfigs = o.optJSONArray("pidConfigs");
        if (pidConfigs != null && pidConfigs.length() > 0) {
            this.pidConfigs = new ArrayList<PidConfig>();
            for (int i = 0; i < pidConfigs.length(); i++) {
                JSONObject config = pidConfigs.optJSONObject(i);
                this.pidConfigs.add(new PidConfig(config));
            }
        }
    }

    public String getPid() {
        return pid;
    }

    /**
     * Only when this config's pid equals the one asked for, the first entry with a matching
     * adapter type wins. Otherwise the result is null.
     */
    public String findPid(String pid, int adapterType) {
        if (this.pid.equals(pid) && this.pidConfigs != null) {
            for (PidConfig config : this.pidConfigs) {
                if (config.getAdapterType() == adapterType) {
                    return config.pid;
                }
            }
        }

        return null;
    }

    public int[] getSort() {
        return sort;
    }
}
