// Stand-in for skin-support's SkinCompatManager: holds inflater hooks and loader strategies, loads a skin.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import java.util.ArrayList;
import java.util.List;
import skin.support.app.SkinLayoutInflater;
import skin.support.content.res.SkinCompatResources;

public final class SkinCompatManager {
    /** Supplies the resources of a skin; null keeps the app's own. */
    public interface SkinLoaderStrategy {
        int getType();

        Resources loadSkin(Context context, String skinName);
    }

    private static SkinCompatManager instance;
    private final Context context;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final SparseArray<SkinLoaderStrategy> strategies = new SparseArray<>();
    private boolean allActivities;

    private SkinCompatManager(Context context) { this.context = context; }

    /** Sets up the manager for the app. */
    public static synchronized SkinCompatManager p(Application app) {
        if (instance == null) instance = new SkinCompatManager(app);
        return instance;
    }

    public static SkinCompatManager getInstance() { return instance; }

    /** Adds a loader strategy. */
    public SkinCompatManager b(SkinLoaderStrategy s) {
        strategies.put(s.getType(), s);
        return this;
    }

    /** Adds an inflater hook. */
    public SkinCompatManager a(SkinLayoutInflater i) {
        inflaters.add(i);
        return this;
    }

    /** Whether every activity is skinned. */
    public SkinCompatManager zc(boolean enable) {
        allActivities = enable;
        return this;
    }

    public boolean isSkinAllActivityEnable() { return allActivities; }

    public List<SkinLayoutInflater> getInflaters() { return inflaters; }

    /** Loads the named skin with the strategy of the given type. */
    public void r(String skinName, int strategy) {
        SkinLoaderStrategy s = strategies.get(strategy);
        // An empty name is the app's own package.
        SkinCompatResources.getInstance().setSkinResources(s == null ? null : s.loadSkin(context, skinName),
                skinName.isEmpty() ? context.getPackageName() : skinName);
    }
}
