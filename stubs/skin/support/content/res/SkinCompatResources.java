// Stand-in for skin-support's SkinCompatResources: looks resources up in the loaded skin, else the app's.
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

public final class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();
    private volatile Resources skin;
    private volatile String skinPkg;

    public static SkinCompatResources getInstance() { return INSTANCE; }

    /** The skin's resources, or null when no skin is loaded. */
    public Resources getSkinResources() { return skin; }

    public void setSkinResources(Resources r, String pkg) { skin = r; skinPkg = pkg; }

    /** The skin's id for the app's resource id, found by type and name; 0 when no skin holds it. */
    public int getTargetResId(Context c, int id) {
        Resources app = c.getResources();
        return skin == null ? 0 : skin.getIdentifier(app.getResourceEntryName(id), app.getResourceTypeName(id), skinPkg);
    }

    private interface Lookup<T> { T get(Resources r, int id); }

    /** Looks the resource up in the skin under its own id when the skin holds it, else in the app's. */
    private static <T> T find(Context c, int id, Lookup<T> lookup) {
        int target = INSTANCE.getTargetResId(c, id);
        return target != 0 ? lookup.get(INSTANCE.skin, target) : lookup.get(c.getResources(), id);
    }

    public static int getColor(Context c, int id) { return find(c, id, (r, i) -> r.getColor(i, c.getTheme())); }

    public static ColorStateList getColorStateList(Context c, int id) { return find(c, id, (r, i) -> r.getColorStateList(i, c.getTheme())); }

    public static Drawable getDrawable(Context c, int id) { return find(c, id, (r, i) -> r.getDrawable(i, c.getTheme())); }

    public static XmlResourceParser getXml(Context c, int id) { return find(c, id, Resources::getXml); }
}
