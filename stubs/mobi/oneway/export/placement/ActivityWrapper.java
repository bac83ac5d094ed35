// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.placement;

import android.app.Activity;
import android.content.Context;

/** Hands the plugin an activity that reports the SDK package. */
public class ActivityWrapper extends Activity {
    public ActivityWrapper(Activity activity, String placementId, Context context) {
        attachBaseContext(new PackageContextWrapper(activity, context == null ? activity.getPackageName() : context.getPackageName()));
    }
}
