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

    public static SkinCompatResources getInstance() { return INSTANCE; }

    /** The skin's resources, or null when no skin is loaded. */
    public Resources getSkinResources() { return skin; }

    public void setSkinResources(Resources r) { skin = r; }

    private static Resources res(Context c) {
        Resources r = INSTANCE.skin;
        return r != null ? r : c.getResources();
    }

    public static int getColor(Context c, int id) { return res(c).getColor(id, c.getTheme()); }

    public static ColorStateList getColorStateList(Context c, int id) { return res(c).getColorStateList(id, c.getTheme()); }

    public static Drawable getDrawable(Context c, int id) { return res(c).getDrawable(id, c.getTheme()); }

    public static XmlResourceParser getXml(Context c, int id) { return res(c).getXml(id); }
}
