package mobi.oneway.export.runtime;

import android.os.Build;

import java.io.IOException;

import mobi.oneway.export.config.ServerUrls;
import mobi.oneway.export.config.SdkConfig;
import mobi.oneway.export.enums.PluginErrorType;
import mobi.oneway.export.net.HttpRequest;
import mobi.oneway.export.util.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one diagnostic payload per thread as a POST to the diagnosis path, off the caller's
 * thread.
 */
public class ErrorReporter extends Thread {

    public JSONObject payload;

    public ErrorReporter(JSONObject payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        super.run();
        try {
            new HttpRequest(ServerUrls.adHosts, "/diagnosis")
                    .setJsonBody(payload)
                    .setMethod("POST")
                    .execute();
        }catch (IOException e){
            // A failed send is only printed and is not retried.
            e.printStackTrace();
        }
    }

    /**
     * The message goes in as the stack, with app details under "zc" and device details under "zm",
     * and then a new reporter thread starts. A JSON failure drops the report.
     */
    public static void report(PluginErrorType errorType,String msg){
        JSONObject payload = new JSONObject();
        try {
            payload.put("type",errorType);
            payload.put("name","Error");
            payload.put("stack",msg);

            JSONObject payloadApp = new JSONObject();
            payloadApp.put("publishId", SdkConfig.getAppId());
            payloadApp.put("bundleId", DeviceInfo.getBundleId());
            payloadApp.put("sdkVersion", "2.4.5");
            payloadApp.put("platform","android");


            JSONObject payloadDevice = new JSONObject();
            payloadDevice.put("apiLevel", android.os.Build.VERSION.SDK_INT);
            payloadDevice.put("imei", DeviceInfo.getImei());
            payloadDevice.put("deviceMake", android.os.Build.BRAND);
            payloadDevice.put("deviceModel", android.os.Build.MODEL);
            payloadDevice.put("osVersion", Build.VERSION.RELEASE);

            payload.put("zc",payloadApp);
            payload.put("zm",payloadDevice);

            new ErrorReporter(payload).start();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
