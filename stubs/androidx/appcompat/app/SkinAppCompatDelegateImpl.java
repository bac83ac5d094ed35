// Stand-in for skin-support's AppCompat delegate: lets the skin inflater hooks build views first.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;

public class SkinAppCompatDelegateImpl extends AppCompatDelegateImpl {
    SkinAppCompatDelegateImpl(Activity activity, AppCompatCallback callback) { super(activity, callback); }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        return new SkinAppCompatDelegateImpl(activity, callback);
    }

    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        SkinCompatManager m = SkinCompatManager.getInstance();
        if (m != null && m.isSkinAllActivityEnable()) {
            for (SkinLayoutInflater i : m.getInflaters()) {
                View v = i.createView(context, name, attrs);
                if (v != null) return v;
            }
        }
        return super.createView(parent, name, context, attrs);
    }
}
