// Stands in for the app's backend API server, which can't be had here: app settings and the update APK.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Settings come from the data file backend/app_settings.json (AppSettingsBean's JSON names).
 * A string value there that starts with "/" is a path on this server: it is answered as an
 * absolute URL on the host the client reached us by.
 */
final class Settings {
    final JsonObject data = load("backend/app_settings.json");
    private final byte[] apk = makeApk();

    void routes(Map<String, BackendServer.Handler> r) {
        // Asked with pkg, platform, version (versionCode), channel: one settings set serves all.
        r.put("/ypj/config/appSettings", c -> withHost(data.deepCopy(), c.base));
        r.put("/static/app/latest.apk", c -> new BackendServer.Raw("application/vnd.android.package-archive", apk));
    }

    private static JsonElement withHost(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(withHost(f.getValue(), base));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, withHost(e.getAsJsonArray().get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        return e;
    }

    /** A JSON data file of this server, from the class path. */
    static JsonObject load(String name) {
        try (InputStream in = Settings.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException(name + " is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A small zip (an APK's container format) of 32 KB filler, so a download reports progress. */
    private static byte[] makeApk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            byte[] filler = new byte[32 * 1024];
            new Random(1).nextBytes(filler);
            z.putNextEntry(new ZipEntry("assets/filler.bin"));
            z.write(filler);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
