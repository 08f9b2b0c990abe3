// Stands in for the mall's remote server: an HTTP server on 127.0.0.1 answering the endpoints the app's
// screens call, from in-memory state seeded from a data file (never written back).
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class MallServer {

    /** An endpoint: gets the request, returns the reply. Runs under the server's lock. */
    public interface Handler {
        JsonObject handle(Request r);
    }

    /** Thrown by a handler (or member()) to answer fail(message). */
    public static class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Object lock = new Object();
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final File dataFile;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private JsonObject data;
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final File filesDir;
    private int uploadSeq;

    private MallServer(int port, String dataFile) throws IOException {
        File file = new File(dataFile).getAbsoluteFile();
        this.dataFile = file;
        reset();
        filesDir = new File(file.getParentFile(), "files");

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "mall-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });

        HomeEndpoints.register(this);
        AccountEndpoints.register(this);
        BankEndpoints.register(this);
        StoreEndpoints.register(this);
        OrderEndpoints.register(this);
        ScreenEndpoints.register(this);
        MineEndpoints.register(this);
    }

    /** Back to the data file's state: a fresh copy of it, no uploads, codes or requests. */
    public void reset() {
        synchronized (lock) {
            try {
                Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8);
                try {
                    data = new JsonParser().parse(in).getAsJsonObject();
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            uploads.clear();
            codes.clear();
            requests.clear();
        }
    }

    /** The endpoint names requested so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<String>(requests);
        }
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh copy of the data file's state. */
    public static MallServer start(int port, String dataFile) {
        try {
            MallServer s = new MallServer(port, dataFile);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String dataFile = args.length > 1 ? args[1] : "stubs/server/data.json";
        MallServer s = start(port, dataFile);
        System.out.println("mall server on http://127.0.0.1:" + s.port());
    }

    // ---- registration and replies ----

    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public static JsonObject ok(JsonElement result) {
        return ok("成功", result);
    }

    public static JsonObject ok(String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", 1);
        o.addProperty("msg", msg);
        if (result != null) {
            o.add("result", result);
        }
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", 0);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- state ----

    /** The whole state (the data file's object). */
    public JsonObject data() {
        return data;
    }

    /** The data's array named section (created empty when missing). */
    public JsonArray list(String section) {
        if (!data.has(section) || !data.get(section).isJsonArray()) {
            data.add(section, new JsonArray());
        }
        return data.getAsJsonArray(section);
    }

    /** The first object of section whose key equals value, or null. */
    public JsonObject find(String section, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(section)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric key in section, as a string. */
    public String nextId(String section, String key) {
        long max = 0;
        for (JsonElement e : list(section)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** o's key as a string, "" when missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Uploaded files' bytes by storeFileName, served by download.do. */
    public Map<String, byte[]> uploads() {
        return uploads;
    }

    /** Keeps an uploaded file and returns its storeFileName. */
    public String keepUpload(Request.FilePart f) {
        String ext = "";
        if (f.filename != null && f.filename.lastIndexOf('.') >= 0) {
            ext = f.filename.substring(f.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        String storeFileName = "upload" + (++uploadSeq) + ext;
        uploads.put(storeFileName, f.bytes);
        return storeFileName;
    }

    /** Verification codes by phone. */
    public Map<String, String> codes() {
        return codes;
    }

    /** The member named by museId whose musePwd and museOnlineTag match, else a refusal "请重新登录". */
    public JsonObject member(Request r) {
        JsonObject m = find("members", "museId", r.param("museId"));
        if (m == null || !str(m, "musePwd").equals(r.param("musePwd"))
                || !str(m, "museOnlineTag").equals(r.param("museOnlineTag"))) {
            throw new Refusal("请重新登录");
        }
        return m;
    }

    /** The page of rows named by the page (1-based) and pageSize params; all rows without a pageSize. */
    public static JsonArray page(JsonArray rows, Request r) {
        int size;
        int page;
        try {
            size = Integer.parseInt(r.param("pageSize", "0"));
            page = Integer.parseInt(r.param("page", "1"));
        } catch (NumberFormatException e) {
            size = 0;
            page = 1;
        }
        JsonArray out = new JsonArray();
        int from = size <= 0 ? 0 : (Math.max(page, 1) - 1) * size;
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** {"rows": the requested page of rows, "total": all rows' count}. */
    public static JsonObject rows(JsonArray rows, Request r) {
        JsonObject result = new JsonObject();
        result.add("rows", page(rows, r));
        result.addProperty("total", rows.size());
        return result;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Request r = Request.parse(ex);
            System.out.println("REQ " + r.name);
            requests.add(r.name);
            if (r.name.equals("download.do")) {
                download(ex, r);
                return;
            }
            Handler h = handlers.get(r.name);
            if (h == null) {
                send(ex, 404, "application/json;charset=UTF-8",
                        GSON.toJson(fail("unknown endpoint")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json;
            int status = 200;
            synchronized (lock) {
                JsonObject reply;
                try {
                    reply = h.handle(r);
                } catch (Refusal e) {
                    reply = fail(e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = fail(String.valueOf(e));
                    status = 500;
                }
                json = GSON.toJson(reply);
            }
            send(ex, status, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void download(HttpExchange ex, Request r) throws IOException {
        String name = r.param("storeFileName", "");
        if (name.contains("storeFileName=")) {
            name = name.substring(name.lastIndexOf("storeFileName=") + "storeFileName=".length());
        }
        byte[] bytes;
        synchronized (lock) {
            bytes = uploads.get(name);
        }
        File f = new File(filesDir, name);
        if (bytes == null && !name.isEmpty() && !name.contains("..") && f.isFile()) {
            InputStream in = new FileInputStream(f);
            try {
                bytes = Request.readAll(in);
            } finally {
                in.close();
            }
        }
        String type = URLConnection.guessContentTypeFromName(name);
        if (bytes == null) {
            bytes = solidPng(64, 64, 0x808080 | (name.hashCode() & 0x7f7f7f));
            type = "image/png";
        }
        send(ex, 200, type != null ? type : "application/octet-stream", bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A w x h PNG of one RGB colour. */
    static byte[] solidPng(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        for (int y = 0; y < h; y++) {
            z.write(0);
            for (int x = 0; x < w; x++) {
                z.write(rgb >> 16);
                z.write(rgb >> 8);
                z.write(rgb);
            }
        }
        z.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
