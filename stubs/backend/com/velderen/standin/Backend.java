/* Part of the backend stand-in (stubs/backend): the app's server is not to be had, so this small server answers its calls on 127.0.0.1. */
package com.velderen.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The backend stand-in: a small real HTTP server on 127.0.0.1 that answers every call the app
 * makes (the API, the ID-card and signature uploads, the pay page and the pictures) from its data
 * file (backend-data.json beside this class) and from the state the calls build up.
 *
 * <p>Every JSON answer is {"status":int,"msg":String,"data":{...}} with HTTP code 200. Picture
 * paths in the data ("/img/...") are completed with the host the client used.
 */
public final class Backend {

    private final HttpServer server;
    private final ExecutorService pool;
    private final Api api;
    private final int port;

    private Backend(HttpServer server, ExecutorService pool, Api api) {
        this.server = server;
        this.pool = pool;
        this.api = api;
        this.port = server.getAddress().getPort();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the data file freshly loaded. */
    public static Backend start(int port) {
        Api api = new Api();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
        final AtomicInteger n = new AtomicInteger();
        ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-standin-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        final Backend backend = new Backend(server, pool, api);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        server.setExecutor(pool);
        server.start();
        return backend;
    }

    /** "http://127.0.0.1:port". */
    public String getHost() {
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Reloads the data file and drops all state: sessions, codes, orders made, edits. */
    public synchronized void reset() {
        synchronized (api) {
            api.load();
        }
    }

    /** The SMS stand-in: the last code sent to that phone (sendSmsCode or sendResetPwdCode), or null. */
    public String lastSmsCode(String phone) {
        synchronized (api) {
            return api.lastCode(phone);
        }
    }

    /** The surveys answered since the last reset, oldest first. */
    public List<JSONObject> surveys() {
        synchronized (api) {
            return api.surveys();
        }
    }

    /** Marks an unpaid order paid (orderStatus 2): the only way an order becomes paid. */
    public void markPaid(String orderNo) {
        synchronized (api) {
            api.markPaid(orderNo);
        }
    }

    /** Serves on 127.0.0.1:args[0] (default 8092) until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        Backend backend = start(port);
        System.out.println("backend stand-in listening on " + backend.getHost());
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        try {
            String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                    ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port);
            Api.Reply reply;
            try {
                Req req = read(ex, base);
                synchronized (api) {
                    reply = api.dispatch(req);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Api.Reply.fail(500, "服务器内部错误: " + e);
            }
            write(ex, reply, base);
        } catch (IOException e) {
            // The client went away; nothing to answer.
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex, String base) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        URI uri = ex.getRequestURI();
        Map<String, String> query = urlEncoded(uri.getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        Map<String, String> form = null;
        Map<String, Multipart.Part> parts = null;
        Object json = null;
        boolean bad = false;
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            form = urlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/form-data")) {
            String boundary = Multipart.boundary(type);
            try {
                if (boundary == null) throw new IllegalArgumentException("no boundary");
                parts = Multipart.parse(body, boundary);
            } catch (IllegalArgumentException e) {
                bad = true;
            }
        } else if (lower.startsWith("application/json") || (body.length > 0 && looksLikeJson(body))) {
            try {
                json = JSON.parse(new String(body, StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (RuntimeException e) {
                bad = true;
            }
        }
        return new Req(method, uri.getPath(), query, form, parts, json, bad,
                ex.getRequestHeaders().getFirst("access-token"), base);
    }

    private static boolean looksLikeJson(byte[] body) {
        for (byte b : body) {
            if (b == ' ' || b == '\n' || b == '\r' || b == '\t') continue;
            return b == '{' || b == '[';
        }
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> urlEncoded(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(k, v);
            }
        }
        return map;
    }

    private static void write(HttpExchange ex, Api.Reply reply, String base) throws IOException {
        byte[] bytes;
        int code;
        if (reply.isRaw()) {
            bytes = reply.raw;
            code = reply.httpCode;
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
        } else {
            JSONObject envelope = new JSONObject(true);
            envelope.put("status", reply.status);
            envelope.put("msg", reply.msg);
            envelope.put("data", absolute(reply.data, base));
            bytes = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect,
                    SerializerFeature.WriteBigDecimalAsPlain).getBytes(StandardCharsets.UTF_8);
            code = 200;
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    /**
     * A copy of the answer with every picture path ("/img/...", also inside HTML src attributes)
     * completed with the host the client used. The state itself is never changed.
     */
    private static Object absolute(Object v, String base) {
        if (v instanceof Map) {
            JSONObject o = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.put(String.valueOf(e.getKey()), absolute(e.getValue(), base));
            }
            return o;
        }
        if (v instanceof List) {
            JSONArray a = new JSONArray();
            for (Object x : (List<?>) v) a.add(absolute(x, base));
            return a;
        }
        if (v instanceof String) {
            String s = (String) v;
            if (s.startsWith("/img/")) return base + s;
            if (s.contains("src=\"/img/")) return s.replace("src=\"/img/", "src=\"" + base + "/img/");
            return s;
        }
        return v;
    }
}
