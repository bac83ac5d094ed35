// Stand-in for the Tencent TMSDK coin module (com.tmsdk.module.coin): not served by any registry; its server is not reachable.
package com.tmsdk.module.coin;

public class ManagerCreator {
    public static <T> T getManager(Class<T> c) {
        try {
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
