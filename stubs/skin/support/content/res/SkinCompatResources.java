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

    private static Resources res(Context c, int id) {
        return INSTANCE.getTargetResId(c, id) != 0 ? INSTANCE.skin : c.getResources();
    }

    private static int id(Context c, int id) {
        int target = INSTANCE.getTargetResId(c, id);
        return target != 0 ? target : id;
    }

    public static int getColor(Context c, int id) { return res(c, id).getColor(id(c, id), c.getTheme()); }

    public static ColorStateList getColorStateList(Context c, int id) { return res(c, id).getColorStateList(id(c, id), c.getTheme()); }

    public static Drawable getDrawable(Context c, int id) { return res(c, id).getDrawable(id(c, id), c.getTheme()); }

    public static XmlResourceParser getXml(Context c, int id) { return res(c, id).getXml(id(c, id)); }
}
