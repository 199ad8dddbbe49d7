package fitsw.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the FitSW server, which can't be had here. A small HTTP server on a loopback
 * port: its state lives in memory, seeded from seed.json beside this file, and it answers the
 * calls the app's interactors make (form posts) with the server's JSON,
 * {"success":"1"|"0","message":"...","data":...}, computed from that state.
 * Run it alone with: java -cp ... fitsw.server.FitswServer [port]
 */
public class FitswServer {

    private final HttpServer http;
    private final JsonObject state;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    private FitswServer(int port) throws IOException {
        try (InputStream seed = FitswServer.class.getResourceAsStream("seed.json")) {
            state = new Gson().fromJson(new InputStreamReader(seed, StandardCharsets.UTF_8), JsonObject.class);
        }
        routes.put("login", this::login);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on the given loopback port (0: a free one). */
    public static FitswServer start(int port) throws IOException {
        FitswServer server = new FitswServer(port);
        server.http.start();
        return server;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FitswServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("FitSW server stand-in at " + server.getUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        JsonObject answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = fail("Unknown call " + path);
        } else {
            answer = route.apply(form(exchange));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String query = exchange.getRequestURI().getRawQuery();
        String body = bytes.toString("UTF-8") + (query == null ? "" : "&" + query);
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "1");
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "0");
        answer.addProperty("message", message);
        return answer;
    }

    private JsonArray users() {
        return state.getAsJsonArray("users");
    }

    private JsonObject login(Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        for (JsonElement element : users()) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                if (!user.get("password").getAsString().equals(form.get("password"))) {
                    break;
                }
                JsonObject data = user.deepCopy();
                data.remove("password");
                return ok("Signed in", data);
            }
        }
        return fail("Invalid email or password");
    }
}
