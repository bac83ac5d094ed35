// Stand-in for the Fox/Tuia ad SDK (com.lechuan.midunovel): not served by any registry; loads report no ad.
package com.lechuan.midunovel.base.util;

import com.google.gson.Gson;

public class FoxBaseGsonUtil {
    public static <T> T GsonToBean(String json, Class<T> cls) { return new Gson().fromJson(json, cls); }
}
