package org.lorvolin.amazingspiderman;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * The one door of every network call to the game's old servers, which are gone. The system
 * property legacy.server (a base address such as http://127.0.0.1:8080) points them at a
 * replacement server; with it unset, a call to them fails as a dead server's would. Other
 * addresses pass unchanged.
 */
public final class LegacyNetwork {
    private static final List<String> OLD_HOSTS =
            Arrays.asList("ads-server.example", "livewebapp.example");

    /** The replacement server's address for an old host's url, url itself for any other; null
     * for an old host when no replacement is set. */
    private static String redirect(String url) {
        final String host = Uri.parse(url).getHost();
        if (!OLD_HOSTS.contains(host)) {
            return url;
        }
        final String server = System.getProperty("legacy.server", "");
        return server.isEmpty() ? null
                : server + url.substring(url.indexOf(host) + host.length());
    }

    private static String reachable(String url) throws UnknownHostException {
        final String to = redirect(url);
        if (to == null) {
            throw new UnknownHostException(Uri.parse(url).getHost());
        }
        return to;
    }

    public static HttpResponse executeRequest(HttpClient client, HttpRequestBase request)
            throws IOException {
        request.setURI(URI.create(reachable(request.getURI().toString())));
        return client.execute(request);
    }

    public static URLConnection openConnection(URL url) throws IOException {
        return new URL(reachable(url.toString())).openConnection();
    }

    /** Loads url, or the old address itself when no replacement is set, which the page then
     * fails to reach. */
    public static void loadUrl(WebView view, String url) {
        final String to = redirect(url);
        view.loadUrl(to != null ? to : url);
    }

    /** Pages are never taken from the cache, which may hold those of another server. */
    public static void configure(WebView view) {
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
