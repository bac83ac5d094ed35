// Stand-in for the OneWay ad SDK internals (mobi.oneway.export): not served by any registry; loads report no ad.
package mobi.oneway.export.net;

import java.io.IOException;
import org.json.JSONObject;

/** The SDK servers are not reachable here: every request fails. */
public class HttpRequest {
    public HttpRequest(String[] hosts, String path) {}

    public HttpRequest setJsonBody(JSONObject body) { return this; }

    public HttpRequest setMethod(String method) { return this; }

    public void execute() throws IOException { throw new IOException("no network"); }
}
