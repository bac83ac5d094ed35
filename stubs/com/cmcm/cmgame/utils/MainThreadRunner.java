// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.utils;

public class MainThreadRunner {
    public interface Task extends Runnable {
        String getTag();
    }

    public static void post(Task task) { ThreadUtils.post(task); }
}
