// Stand-in for the app's backend, which can't be had here: a small server on the JDK's
// com.sun.net.httpserver that answers the endpoints of the app's HTTP interfaces, computing each
// answer from the data set in data/ and from what it was sent and keeps in memory. It listens on
// 127.0.0.1 only, over HTTP and, where a key store is given, HTTPS. Started by run.sh.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, Handler handler) {}

    private static final List<Route> ROUTES = new ArrayList<>();

    static void route(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    /** Ends a request with the given status and JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** A body that is sent as it is, of the given content type. */
    record Raw(String type, byte[] bytes) {}

    private static final ThreadLocal<String> BASE = new ThreadLocal<>();

    /** The scheme, host and port that the request being answered was sent to. */
    static String base() { return BASE.get(); }

    static HttpError fail(int status, String message) { return new HttpError(status, map("error", message)); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One request: its query, form fields, JSON body, path arguments and caller. */
    static final class Req {
        String method, path;
        Headers headers;
        Map<String, List<String>> query, form = Map.of();
        JsonObject body = new JsonObject();
        List<String> args = new ArrayList<>();

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String arg(int i) { return args.get(i); }

        /** The caller's key: from the x-campaigns or Authorization token (a JWT's uid), or null. */
        String caller() {
            String token = Optional.ofNullable(headers.getFirst("x-campaigns")).filter(s -> !s.isBlank())
                    .orElse(headers.getFirst("Authorization"));
            if (token == null || token.isBlank()) return null;
            token = token.replaceFirst("^Bearer\\s+", "").trim();
            String[] parts = token.split("\\.");
            if (parts.length >= 2) {
                try {
                    JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                    for (String k : new String[]{"uid", "user_id", "sub"})
                        if (claims.has(k)) return claims.get(k).getAsString();
                } catch (RuntimeException notJwt) {
                    // an opaque token is its own key
                }
            }
            return token.isEmpty() ? null : token;
        }

        String needCaller() {
            String c = caller();
            if (c == null) throw fail(401, "missing token");
            return c;
        }
    }

    // ---- JSON field access, tolerant of snake_case and camelCase names ----

    static JsonElement field(JsonObject o, String snake) {
        if (o == null) return null;
        JsonElement e = o.get(snake);
        if (e == null) e = o.get(camel(snake));
        return e == null || e.isJsonNull() ? null : e;
    }

    static String camel(String snake) {
        StringBuilder b = new StringBuilder();
        for (String part : snake.split("_")) b.append(b.length() == 0 ? part : part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return b.toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        try { return s == null || s.isBlank() ? null : (int) Double.parseDouble(s.replace(",", "")); } catch (NumberFormatException e) { return null; }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = field(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- server ----

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int tlsPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        Path data = Path.of(args.length > 2 ? args[2] : "data");
        Catalog catalog = new Catalog(data);
        JsonObject content = JsonParser.parseString(Files.readString(data.resolve("content.json"))).getAsJsonObject();
        new Services(catalog, content).register();

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        start(http);
        System.out.println("backend stand-in: http://127.0.0.1:" + port + " (" + catalog.listings.size() + " listings)");
        String keystore = System.getProperty("backend.keystore");
        if (keystore != null && tlsPort > 0) {
            try {
                char[] pass = System.getProperty("backend.keystorePassword", "changeit").toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(Path.of(keystore))) { ks.load(in, pass); }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", tlsPort), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                start(https);
                System.out.println("backend stand-in: https://127.0.0.1:" + tlsPort);
            } catch (IOException e) {
                System.err.println("backend stand-in: no HTTPS on port " + tlsPort + ": " + e.getMessage());
            }
        }
    }

    private static void start(HttpServer server) {
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status;
        Object out;
        try {
            Req r = parse(ex);
            BASE.set((ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host"));
            Route found = null;
            boolean pathKnown = false;
            for (Route route : ROUTES) {
                Matcher m = route.path.matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(r.method)) continue;
                for (int i = 1; i <= m.groupCount(); i++) r.args.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                found = route;
                break;
            }
            if (found == null) throw fail(pathKnown ? 405 : 404, "no such endpoint: " + r.method + " " + r.path);
            out = found.handler.handle(r);
            status = out == null ? 204 : 200;
        } catch (HttpError e) {
            status = e.status;
            out = e.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = map("error", String.valueOf(e));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        if (out == null) {
            ex.sendResponseHeaders(status, -1);
        } else if (out instanceof Raw raw) {
            ex.getResponseHeaders().set("Content-Type", raw.type());
            ex.sendResponseHeaders(status, raw.bytes().length);
            try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes()); }
        } else {
            byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        }
        ex.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
        r.headers = ex.getRequestHeaders();
        r.query = params(ex.getRequestURI().getRawQuery());
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = Optional.ofNullable(r.headers.getFirst("Content-Type")).orElse("");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            r.form = params(text);
        } else if (!text.isBlank()) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail(400, "body is not JSON");
            }
        }
        return r;
    }

    /** Splits a raw query or form string; keys keep their "[]" and repeat as lists. */
    static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }
}
