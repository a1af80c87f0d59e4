// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine that
// does the backend's work from its input and the data files in stubs/backend/data.
// Start: see README (the app reaches it through the system property backend.url).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** What a route answers with an HTTP error status. */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its path, its query and form fields, its JSON body and its login token. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final String token;
        public JsonElement json;

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new HttpError(400, "missing " + name);
            }
            return value;
        }
    }

    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    public final Path dataDir;
    public final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    /** The port it serves on, once started. */
    public int port;

    public BackendServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.store = new Store(this);
        AppRoutes.register(this);
        MvvmRoutes.register(this);
        ParseRoutes.register(this);
        GoodsRoutes.register(this);
    }

    /** A route also answers the paths one segment below its own, that segment as the request's "name". */
    public void route(String path, Route route) {
        routes.put(path.replaceAll("^/+|/+$", ""), route);
    }

    /** Reads a data file of stubs/backend/data as JSON. */
    public JsonElement data(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir.resolve(name)));
        } catch (IOException e) {
            throw new IllegalStateException("data file " + name, e);
        }
    }

    /** The address at which this stand-in serves a file of data/media (api/video/file); "" for none. */
    public String file(String name) {
        return name.isEmpty() ? "" : "http://127.0.0.1:" + port + "/api/video/file/" + name;
    }

    /** The older API's answer: code 0 and the data. */
    public static Map<String, Object> ok(Object data) {
        return answer(0, "msg", "ok", data);
    }

    /** The newer API's answer: code 200 and the data. */
    public static Map<String, Object> result(Object data) {
        return answer(200, "message", "success", data);
    }

    public static Map<String, Object> answer(int code, String messageKey, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put(messageKey, message);
        body.put("data", data);
        return body;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("token"));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.contains("json") && !text.isBlank()) {
            request.json = JsonParser.parseString(text);
        } else {
            parseForm(text, request.params);
        }
        int status = 200;
        Object answer;
        Route route = routes.get(path);
        int slash = path.lastIndexOf('/');
        if (route == null && slash > 0 && (route = routes.get(path.substring(0, slash))) != null) {
            request.params.put("name", path.substring(slash + 1));
        }
        try {
            if (route == null) {
                throw new HttpError(404, "no such path: " + path);
            }
            answer = route.handle(request);
        } catch (HttpError e) {
            status = e.status;
            answer = Map.of("error", e.getMessage());
        } catch (Exception e) {
            status = 500;
            answer = Map.of("error", String.valueOf(e));
        }
        boolean file = answer instanceof byte[];
        byte[] out = file ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        BackendServer backend = new BackendServer(Paths.get(System.getProperty("backend.data", "stubs/backend/data")));
        port = backend.start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/ (run the app with -Dbackend.url=http://127.0.0.1:" + port + "/)");
    }
}
