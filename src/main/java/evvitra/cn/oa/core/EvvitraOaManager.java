/*
 * Starts the miitmdid identifier SDK for an Application and reports problems to an
 * EvvitraOaListener. Callers reach a lazily built shared instance through getInstance and then
 * call init. init starts the library and the SDK, and passes any caught error, or an unsupported
 * result, to onError.
 */
package evvitra.cn.oa.core;

import android.app.Application;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import evvitra.cn.oa.inter.EvvitraOaListener;

public class EvvitraOaManager { public String TAG = EvvitraOaManager.class.getName();

    public static EvvitraOaManager instance = null;

    /**
     * synchronized, so two threads calling at once cannot each build their own instance.
     */
    public static synchronized EvvitraOaManager getInstance() {
        if (instance == null) {
            instance = new EvvitraOaManager();
        }
        return instance;
    }

    public void init(Application activity, EvvitraOaListener evvitraOaListener) {
        try{
            // Runs before InitSdk inside the same try, so a failure here skips InitSdk and goes
            // straight to the catch blocks.
            JLibrary.InitEntry(activity);
            MdidSdkHelper.InitSdk(activity, true, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                    // onError fires only when support is false or the supplier is null. On success
                    // the supplier is not read and the listener gets no call at all.
                    if (!isSupport || idSupplier == null) {
                        Log.e(TAG, "EvvitraOaManager OAID not supported");
                        evvitraOaListener.onError("OAID not supported");
                    }
                }
            });
        }catch (RuntimeException e){
            evvitraOaListener.onError(e.toString());
            Log.e(TAG,"EvvitraOaManager RuntimeException"+e.toString());
        }catch (NoClassDefFoundError e) {
            evvitraOaListener.onError(e.toString());
            Log.e(TAG, "EvvitraOaManager NoClassDefFoundError  Exception"+ e.toString());
        }catch (Throwable e){
            evvitraOaListener.onError(e.toString());
            Log.e(TAG,"EvvitraOaManager Throwable  Exception"+e.toString());
        }
    }
}
