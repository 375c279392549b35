// Stand-in server (see StandInServer): the table of endpoints.
package standin;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Endpoints by path, as the parts register them. An endpoint is named the way the app builds its
 * URL, e.g. {@code Constants.CORE_URL_LOGIN + "agentLogin/v1"}: a full URL on the server's base
 * (its scheme, host, port and base path are dropped) or a path under the base. A name ending in
 * "*" answers every path that starts with it (for Retrofit paths with parameters).
 */
public final class Routes {

    private final String basePath;
    private final State state;
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    Routes(String basePath, State state) {
        this.basePath = basePath;
        this.state = state;
    }

    public State state() {
        return state;
    }

    /**
     * Registers the handler for requests of any method to this endpoint. A later registration
     * of the same endpoint replaces the earlier one.
     */
    public Routes on(String endpoint, Handler handler) {
        String path = normalise(endpoint);
        if (path.endsWith("*")) {
            prefixes.put(path.substring(0, path.length() - 1), handler);
        } else {
            exact.put(path, handler);
        }
        return this;
    }

    Handler find(String path) {
        Handler handler = exact.get(path);
        if (handler != null) {
            return handler;
        }
        String best = null;
        for (String prefix : prefixes.keySet()) {
            if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    /**
     * The endpoint as a path under the server's base, without a leading "/".
     */
    String normalise(String endpoint) {
        String path = endpoint;
        if (endpoint.startsWith("http://") || endpoint.startsWith("https://")) {
            String raw = URI.create(endpoint.replace("*", "%2A")).getRawPath();
            path = raw == null ? "" : raw.replace("%2A", "*");
        }
        if (path.startsWith(basePath)) {
            path = path.substring(basePath.length());
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }
}
