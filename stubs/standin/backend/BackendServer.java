// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers each path with the
// response stored for it in a JSON data file (paging data / data.result lists) and records every request.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static class Request {
        public final String method, path, body;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }
    }

    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final HttpServer server;

    private BackendServer(String dataJson, int port) throws IOException {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(dataJson).getAsJsonObject().entrySet()) {
            data.put(e.getKey(), e.getValue());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(String dataJson) {
        try {
            return new BackendServer(dataJson, 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** args: data file path, port. */
    public static void main(String[] args) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        System.out.println("backend on port " + new BackendServer(json, Integer.parseInt(args[1])).port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        return null;
    }

    public void put(String path, String responseJson) {
        data.put(path, JsonParser.parseString(responseJson));
    }

    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type != null && type.contains("form")) {
            parseForm(body, params);
        }
        synchronized (this) {
            requests.add(new Request(ex.getRequestMethod(), path, params, body));
        }
        JsonElement stored = data.get(path);
        String answer;
        if (stored == null) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 1);
            err.addProperty("msg", "no data for " + path);
            answer = err.toString();
        } else {
            answer = page(stored.deepCopy(), params).toString();
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Cuts the data (or data.result) list to the asked page: currentPage counts from 0, page/pageno from 1. */
    private static JsonElement page(JsonElement response, Map<String, String> params) {
        int index;
        if (params.containsKey("currentPage")) index = Integer.parseInt(params.get("currentPage"));
        else if (params.containsKey("page")) index = Integer.parseInt(params.get("page")) - 1;
        else if (params.containsKey("pageno")) index = Integer.parseInt(params.get("pageno")) - 1;
        else return response;
        int size = params.containsKey("pageSize") ? Integer.parseInt(params.get("pageSize")) : 10;
        if (!response.isJsonObject()) return response;
        JsonObject holder = response.getAsJsonObject();
        String key = "data";
        if (holder.get(key) != null && holder.get(key).isJsonObject()) {
            holder = holder.getAsJsonObject(key);
            key = "result";
        }
        JsonElement list = holder.get(key);
        if (list == null || !list.isJsonArray()) return response;
        JsonArray all = list.getAsJsonArray(), cut = new JsonArray();
        for (int i = Math.max(0, index * size); i < Math.min(all.size(), (index + 1) * size); i++) cut.add(all.get(i));
        holder.add(key, cut);
        return response;
    }
}
