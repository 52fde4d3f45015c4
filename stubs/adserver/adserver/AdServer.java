package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's old ad server (stubs/): a small HTTP server on loopback. It decrypts a
 * request's data parameter (the reverse of Encrypter.crypt) and answers check=1 with 1 when it
 * has a page for the query's language (lg) and 0 when not, answers the server check's check=2
 * with 1, and serves the language's page, LANG.html in the pages folder, to any other request.
 * Run: java stubs/adserver/adserver/AdServer.java PORT stubs/adserver/pages
 */
public final class AdServer {
    private static final byte[] KEY = "GloftAMHM".getBytes(StandardCharsets.US_ASCII);

    /** Each request's path and decrypted query, with its check parameter, in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;
    private final File pages;

    public AdServer(int port, File pages) throws IOException {
        this.pages = pages;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parameters(String query) {
        Map<String, String> values = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String decrypt(String data) {
        byte[] bytes = Base64.getUrlDecoder().decode(data);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i % KEY.length];
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // check comes inside the encrypted query (check=1) or after it (check=2).
        Map<String, String> outer = parameters(exchange.getRequestURI().getRawQuery());
        String query = outer.containsKey("data") ? decrypt(outer.get("data")) : "";
        if (outer.containsKey("check")) {
            query += "&check=" + outer.get("check");
        }
        Map<String, String> values = parameters(query);
        String check = values.get("check");
        String request = exchange.getRequestURI().getPath() + "?" + query;
        requests.add(request);
        System.out.println("ad server: " + request);

        File page = new File(pages, values.get("lg") + ".html");
        byte[] body;
        int status = 200;
        if ("1".equals(check)) {
            body = (page.isFile() ? "1" : "0").getBytes(StandardCharsets.UTF_8);
        }
        else if ("2".equals(check)) {
            body = "1".getBytes(StandardCharsets.UTF_8);
        }
        else if (page.isFile()) {
            body = Files.readAllBytes(page.toPath());
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        else {
            body = "no page".getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("ad server at " + server.address() + ", pages from " + args[1]);
    }
}
