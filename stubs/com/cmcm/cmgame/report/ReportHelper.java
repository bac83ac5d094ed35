// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.report;

/** Reports go to the SDK server, which is not here: nothing is sent. */
public class ReportHelper {
    public static void reportError(String tag, int code, String msg) {}
}
