package mobi.oneway.export.placement;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

/**
 * Reports the given package name instead of the real one, including through the application and
 * base contexts it hands out.
 */
public class PackageContextWrapper extends ContextWrapper {
    public Context delegate;
    public String packageName;
    public PackageContextWrapper(Context base,String pkgName) {
        super(base);
        packageName = pkgName;
    }

    @Override
    public Context getApplicationContext() {
        Context c = super.getApplicationContext();
        return new PackageContextWrapper(c,packageName);
    }

    @Override
    public Context getBaseContext() {
        Context c = super.getBaseContext();
        return new PackageContextWrapper(c,packageName);
    }

    @Override
    public PackageManager getPackageManager() {
        // When delegate is set, package manager calls go to it instead of the base context.
        if(delegate!=null){
            return delegate.getPackageManager();
        }
        return super.getPackageManager();
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
