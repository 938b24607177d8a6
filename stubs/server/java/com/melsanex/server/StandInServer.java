// Stand-in for the app's backend server (test code): the HTTP core.
package com.melsanex.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1. POST /Cm/<path> goes to the endpoint registered for <path>; a JSON body
 * must be the signed envelope {"createTime","data","sign"}, a multipart body (uploadPic) is read
 * as parts. GET /<path> serves a stored file. State is in memory, seeded from /server/seed.json.
 */
public class StandInServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static StandInServer instance;

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Gson gson = new Gson();

    private StandInServer(int port) throws IOException {
        InputStream seed = StandInServer.class.getResourceAsStream("/server/seed.json");
        try {
            store.load(seed);
        } finally {
            seed.close();
        }
        for (Area area : ServiceLoader.load(Area.class, StandInServer.class.getClassLoader())) {
            area.register(this);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StandInServer.this.handle(exchange);
            }
        });
        http.start();
    }

    /**
     * Starts the server once per JVM on a free port; later calls return the same instance.
     */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer(0);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    /**
     * The base URL the app uses as server.url: "http://127.0.0.1:<port>/Cm/".
     */
    public String url() {
        return root() + "Cm/";
    }

    /**
     * The server root, where stored files are served: "http://127.0.0.1:<port>/".
     */
    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The last SMS code made for the phone (sendCode / findCode), or null.
     */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /**
     * A copy of the rows of a store table, for tests that check what the server kept.
     */
    public List<Map<String, Object>> rows(String table) {
        synchronized (store) {
            return new ArrayList<>(store.table(table));
        }
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    Store store() {
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equals(exchange.getRequestMethod())) {
                Store.StoredFile file;
                synchronized (store) {
                    file = store.files.get(path.substring(1));
                }
                if (file == null) {
                    send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(UTF8));
                } else {
                    send(exchange, 200, file.type, file.bytes);
                }
                return;
            }
            Endpoint endpoint = path.startsWith("/Cm/") ? endpoints.get(path.substring(4)) : null;
            if (endpoint == null) {
                sendJson(exchange, 404, Answers.fail("1", "接口不存在"));
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request = type != null && type.startsWith("multipart/")
                    ? multipart(type, body) : envelope(body);
            Map<String, Object> answer;
            if (request == null) {
                answer = Answers.fail("1", "签名错误");
            } else {
                synchronized (store) {
                    answer = endpoint.answer(request);
                }
            }
            sendJson(exchange, 200, answer);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, 500, Answers.fail("1", "服务器错误"));
        } finally {
            exchange.close();
        }
    }

    /**
     * The data of a well-formed envelope whose sign is the lowercase hex MD5 of the UTF-8 bytes of
     * createTime + new Gson().toJson(data); null otherwise.
     */
    private Request envelope(byte[] body) {
        JsonElement root;
        try {
            root = gson.fromJson(new String(body, UTF8), JsonElement.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (root == null || !root.isJsonObject()) {
            return null;
        }
        JsonElement createTime = root.getAsJsonObject().get("createTime");
        JsonElement data = root.getAsJsonObject().get("data");
        JsonElement sign = root.getAsJsonObject().get("sign");
        if (createTime == null || !createTime.isJsonPrimitive() || createTime.getAsString().isEmpty()
                || data == null || !data.isJsonObject() || sign == null || !sign.isJsonPrimitive()) {
            return null;
        }
        if (!md5(createTime.getAsString() + gson.toJson(data)).equals(sign.getAsString())) {
            return null;
        }
        return new Request(data.getAsJsonObject(), null);
    }

    /**
     * The text parts as fields and the parts with a filename as files.
     */
    private Request multipart(String type, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) {
            return null;
        }
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(UTF8);
        JsonObject data = new JsonObject();
        Map<String, Store.StoredFile> files = new HashMap<>();
        // A leading CRLF lets the first delimiter match like the others.
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int at = indexOf(all, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < all.length && all[start] == '-' && all[start + 1] == '-') {
                break;
            }
            start += 2;
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(UTF8), start);
            int next = indexOf(all, delimiter, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(all, start, headEnd - start, UTF8);
            byte[] content = new byte[next - headEnd - 4];
            System.arraycopy(all, headEnd + 4, content, 0, content.length);
            String name = header(head, "(?:^|[;\\s])name=\"([^\"]*)\"");
            String filename = header(head, "filename=\"([^\"]*)\"");
            String contentType = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
            if (filename == null) {
                data.addProperty(name, new String(content, UTF8));
            } else {
                files.put(name, new Store.StoredFile(filename, contentType == null ? "application/octet-stream" : contentType, content));
            }
            at = next;
        }
        return new Request(data, files);
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (in[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int status, Map<String, Object> answer) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(UTF8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
