package mobi.oneway.export.placement;

import java.util.HashMap;
import java.util.Map;

public class AdValueCache {
    public static Map<String,Long> values = new HashMap<String, Long>();
    /**
     * The key joins mode and pid with a dash: mode 2 and "abc" give "2-abc". A missing key reads
     * as 0.
     */
    public static void put(int mode,String pid,long value){
        values.put(mode+"-"+pid,value);
    }

    public static long get(int mode,String key){
         Long ret = values.get(mode+"-"+key);
         if(ret==null){
             ret = 0l;
         }
        return ret;
    }
}
