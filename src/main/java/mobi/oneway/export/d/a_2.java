package mobi.oneway.export.d;

/**
 * Two host lists in fixed order. final fixes the array references, not their elements.
 */
public class a_2 {
    // tracking hosts
    public final static String[] a = {
            "https://tl.tracking.example",
            "http://track.tracking-backup.example",
            "http://tl.tracking-backup.example",
            "http://tk.tracking-alt.example",
            "http://203.0.113.10"
    };

    // ad server hosts
    public final static String[] b = {
            "https://ads.adserver.example",
            "http://ads.adserver-backup.example",
            "http://ads.adserver-alt.example",
            "http://203.0.113.10"
    };
}
