package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server, which can't be had: a plain HTTP server on 127.0.0.1
 * that answers the app's calls in its envelope {code, msg, time, data}, code 1 being success.
 * It keeps its state in memory, works each answer out from the request and that state, and reads
 * its seed data from the JSON files in backend/data/ beside it, whose images it serves under
 * /static/. One lock serialises the calls.
 *
 * <p>Run it alone with {@code java backend.Backend [port]} (port 8089 by default); the app finds
 * it through the setting ixlevio.api.
 */
public final class Backend {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Users users = new Users();
    public final PayApi payments = new PayApi();
    /** The orders of every type and their notices (OrderApi). */
    public final Orders orders;
    /** The mall's goods and orders (MallApi). */
    public final MallApi mall;
    /** Uploaded files by name, served back under /uploads/. */
    final Map<String, Call.Upload> uploads = new ConcurrentHashMap<>();

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        UserApi.register(this);
        CommonApi.register(this);
        HelpApi.register(this);
        GarbageApi.register(this);
        ArticleApi.register(this);
        VideoApi.register(this);
        BoxApi.register(this);
        payments.register(this);
        ProfileApi.register(this);
        WechatApi.register(this);
        PointsApi.register(this);
        FriendApi.register(this);
        InviteApi.register(this);
        CouponApi.register(this);
        orders = OrderApi.register(this);
        AddressApi.register(this);
        mall = MallApi.register(this);
        VipApi.register(this);
    }

    /** Starts a server on the port (0 for any free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        System.out.println("[backend] listening on " + backend.url());
        return backend;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A path on this server as a full URL, for the images the app loads as they come. */
    public String fullUrl(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : url() + path;
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** Seed data from backend/data/NAME. */
    public static <T> T seed(String name, Type type) {
        InputStream in = Backend.class.getResourceAsStream("data/" + name);
        if (in == null) {
            throw new IllegalStateException("no seed data backend/data/" + name);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                Call.Upload file = uploads.get(path.substring("/uploads/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.contentType, file.data);
                }
                return;
            }
            if (path.startsWith("/static/")) {
                // seed images and videos: backend/data/static/
                InputStream in = Backend.class.getResourceAsStream("data" + path);
                if (in == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    try (InputStream image = in) {
                        send(exchange, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", readAll(image));
                    }
                }
                return;
            }
            Route route = routes.get(path.toLowerCase());
            Reply reply;
            if (route == null) {
                reply = Reply.fail(404, "no such call: " + path);
            } else {
                Call call = parse(exchange);
                synchronized (this) {
                    try {
                        reply = route.handle(call);
                    } catch (Call.NotLoggedIn e) {
                        reply = Reply.fail(401, "请先登录");
                    } catch (Exception e) {
                        e.printStackTrace();
                        reply = Reply.fail("服务器错误：" + e);
                    }
                }
            }
            System.out.println("[backend] " + path + " -> " + (reply.raw ? "raw" : reply.code + " " + reply.msg));
            send(exchange, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String json(Reply reply) {
        if (reply.raw) {
            return GSON.toJson(reply.data);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", reply.code);
        envelope.put("msg", reply.msg);
        envelope.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        envelope.put("data", reply.data);
        return GSON.toJson(envelope);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Call parse(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, Call.Upload> files = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), params, files);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            json.getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                    e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Call(this, params, files);
    }

    private static void form(String encoded, Map<String, String> params) {
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body into its fields and files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, Call.Upload> files) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                String contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring("content-type:".length()).trim();
                    }
                }
                files.put(name, new Call.Upload(filename, contentType, content));
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
