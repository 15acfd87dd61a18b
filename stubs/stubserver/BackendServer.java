/*
 * Stand-in for the app's backend (HttpUtils.BASE_URL): a small HTTP server on 127.0.0.1 that answers the
 * contract of the client (chat stream, quotas, tool catalogue, pictures, S3 credentials, logs). The language
 * and picture models are not rebuilt: answers and pictures are made from what the request sends.
 * Data (tools, tags, voices, guide pictures, replies) comes from stubs/stubserver/data.json.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    /** Protocol of getCode2: values are Base64(AES/ECB/PKCS5(plain)) keyed by UTF-8(pcode + the client's suffix). */
    public static final String KEY_SUFFIX = "XXXXXXXX";
    public static final String PCODE = "stubpc01";
    public static final String ACCESS_KEY = "STUBACCESSKEY", SECRET_KEY = "stub-secret-key", SESSION_TOKEN = "stub-session-token";

    /** Remaining uses of one phoneId; a first install has 5 GPT-3.5 uses, no GPT-4 and 1 picture. */
    public static class Quota {
        public int gpt3 = 5, gpt4 = 0, pic = 1;
    }

    private interface Api {
        Object answer(Map<String, String> form) throws IOException;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final String url;
    private final S3Server s3;
    private final JsonObject data;
    private final Map<String, Quota> quotas = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> userTools = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pics = new ConcurrentHashMap<>();
    private final List<Map<String, String>> chats = new CopyOnWriteArrayList<>(), pictures = new CopyOnWriteArrayList<>(),
            delMsgs = new CopyOnWriteArrayList<>(), reports = new CopyOnWriteArrayList<>(),
            logs = new CopyOnWriteArrayList<>(), orders = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    /** Pause between two events of the chat stream; 0 sends them all at once, so one read gets several. */
    public volatile int pauseMs = 60;
    /** While set, a picture answer waits until it is counted down, as a real picture model takes its time. */
    public volatile CountDownLatch pictureHold;

    /** port 0 = a free port; s3 (may be null) lets stabilityPic draw the uploaded reference picture. */
    public BackendServer(int port, S3Server s3) throws IOException {
        this.s3 = s3;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        data = gson.fromJson(loadData().replace("{base}", url), JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("tools")) {
            JsonObject t = e.getAsJsonObject();
            for (String lang : new String[]{"de", "it", "fr", "es", "pt", "th"}) {
                if (!t.has("title_" + lang)) t.addProperty("title_" + lang, t.get("title_en").getAsString());
                if (!t.has("des_" + lang)) t.addProperty("des_" + lang, t.get("des_en").getAsString());
            }
            if (!t.has("des")) t.addProperty("des", t.get("des_en").getAsString());
        }
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        route("/v3/chat/getUserOrderInfo", f -> {
            Quota q = quota(f.get("phoneId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("haveSubscription", false);
            d.put("haveConsume3Count", 0);
            d.put("freeCount", q.gpt3);
            d.put("haveConsume4Count", q.gpt4);
            d.put("haveConsumePicCount", q.pic);
            d.put("userAdPicCount", 0);
            d.put("isLifetime", false);
            return ok(d);
        });
        route("/v2/template/getChatTemplate", f -> {
            JsonArray tools = data.getAsJsonArray("tools").deepCopy();
            for (JsonObject t : userTools.values()) {
                if (t.get("phoneId").getAsString().equals(f.getOrDefault("phoneId", ""))) {
                    tools.add(t);
                } else if (t.get("status").getAsInt() == 1) {
                    // another phone's approved tool reaches this phone as a public one, like the given tools
                    JsonObject shared = t.deepCopy();
                    shared.addProperty("mType", 0);
                    shared.addProperty("title_en", t.get("title").getAsString());
                    shared.addProperty("des_en", t.get("des").getAsString());
                    tools.add(shared);
                }
            }
            return ok(tools);
        });
        route("/v2/template/getTemplateTags", f -> ok(data.get("tags")));
        route("/v2/template/getChatTemplateVoiceList", f -> ok(data.get("voices")));
        route("/v2/template/getGuidPics", f -> ok(data.get("guidePics")));
        route("/v2/template/getTemplateReply", f -> ok(data.get("replies")));
        route("/v2/template/createChatTemplate", f -> {
            JsonObject t = new JsonObject();
            t.addProperty("id", String.format("65%022x", ids.incrementAndGet()));
            t.addProperty("prompt_lang", "8");
            t.addProperty("index", 100 + userTools.size());
            t.addProperty("mType", 1);
            t.addProperty("status", 0);
            t.addProperty("phoneId", f.getOrDefault("phoneId", ""));
            edit(t, f);
            userTools.put(t.get("id").getAsString(), t);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", t.get("id").getAsString());
            return ok(d);
        });
        route("/v2/template/upChatTemplate", f -> {
            JsonObject t = ownTool(f);
            if (t == null) return result(404, "no such tool", null);
            edit(t, f);
            t.addProperty("status", 0);
            return ok(null);
        });
        route("/v2/template/delChatTemplate", f -> {
            JsonObject t = ownTool(f);
            if (t == null) return result(404, "no such tool", null);
            userTools.remove(f.get("id"));
            return ok(null);
        });
        route("/v1/user/getCode2", f -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("access", encrypt(ACCESS_KEY));
            d.put("secret", encrypt(SECRET_KEY));
            d.put("session", encrypt(SESSION_TOKEN));
            d.put("pcode", PCODE);
            return ok(d);
        });
        route("/v1/user/insGoogleOrder", f -> {
            orders.add(f);
            return result(400, "no such purchase", null);
        });
        route("/v4/chat/delMsg", f -> {
            delMsgs.add(f);
            return ok(null);
        });
        route("/v1/chat/addReport", f -> {
            reports.add(f);
            return ok(null);
        });
        route("/v1/log/insLog", f -> {
            logs.add(f);
            return ok(null);
        });
        server.createContext("/v4/chat/chatTemplate", this::chat);
        server.createContext("/v2/chat/stabilityPic", this::stabilityPic);
        server.createContext("/pics/", ex -> {
            String name = ex.getRequestURI().getPath().substring(6).replace(".png", "");
            byte[] png = pics.computeIfAbsent(name, n -> png(n, 256, 256, n.replace('_', ' '), null));
            send(ex, 200, "image/png", png);
        });
        server.start();
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hooks: the quota of a phoneId (changeable), and what the record-only endpoints received. */
    public Quota quota(String phoneId) {
        return quotas.computeIfAbsent(String.valueOf(phoneId), k -> new Quota());
    }

    public List<Map<String, String>> chatRequests() {
        return chats;
    }

    public List<Map<String, String>> pictureRequests() {
        return pictures;
    }

    public List<Map<String, String>> deletedMessages() {
        return delMsgs;
    }

    public List<Map<String, String>> reports() {
        return reports;
    }

    public List<Map<String, String>> logs() {
        return logs;
    }

    public List<Map<String, String>> orders() {
        return orders;
    }

    /** The tools created through createChatTemplate by id (as JSON sent in getChatTemplate). */
    public Map<String, JsonObject> userTools() {
        return userTools;
    }

    /** Review result of a created tool: 1 approved, 0 in review, other rejected. */
    public void setToolStatus(String id, int status) {
        userTools.get(id).addProperty("status", status);
    }

    private String loadData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Paths.get(System.getProperty("stubserver.data", "stubs/stubserver/data.json")));
    }

    private void route(String path, Api api) {
        server.createContext(path, ex -> {
            Object answer = api.answer(form(ex));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Map<String, Object> result(int statusCode, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", statusCode);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return result(200, "success", data);
    }

    private JsonObject ownTool(Map<String, String> f) {
        JsonObject t = userTools.get(String.valueOf(f.get("id")));
        return t != null && t.get("phoneId").getAsString().equals(f.getOrDefault("phoneId", "")) ? t : null;
    }

    private static void edit(JsonObject t, Map<String, String> f) {
        t.addProperty("picUrl", f.getOrDefault("picUrl", ""));
        t.addProperty("mCustomPrompt", f.getOrDefault("userPrompt", ""));
        t.addProperty("title", f.getOrDefault("title", ""));
        t.addProperty("des", f.getOrDefault("des", ""));
        t.addProperty("tags", f.getOrDefault("tags", ""));
        t.addProperty("voiceId", f.getOrDefault("voiceId", ""));
    }

    private static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec((PCODE + KEY_SUFFIX).getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Consumes one use of the model (or picture) when one is left. */
    private boolean consume(String phoneId, String what) {
        Quota q = quota(phoneId);
        synchronized (q) {
            int left = what.equals("4") ? q.gpt4 : what.equals("pic") ? q.pic : q.gpt3;
            if (left <= 0) return false;
            if (what.equals("4")) q.gpt4--;
            else if (what.equals("pic")) q.pic--;
            else q.gpt3--;
            return true;
        }
    }

    // ---- POST /v4/chat/chatTemplate: one event per write (all in one with no pause), each under 1 KB, the last with [DONE]

    private void chat(HttpExchange ex) throws IOException {
        Map<String, String> f = form(ex);
        chats.add(f);
        List<String> events = new ArrayList<>();
        if (!consume(f.get("phoneId"), "4".equals(f.get("chatModel")) ? "4" : "3")) {
            events.add("data: {\"object\":\"free\",\"choices\":[{\"delta\":{},\"finish_reason\":\"stop\"}]}\n\ndata: [DONE]\n\n");
        } else {
            events.add("data: {\"object\":\"chat.completion.chunk\",\"choices\":[{\"delta\":{\"role\":\"assistant\"}}]}\n\n");
            for (String piece : pieces(answer(f))) {
                Map<String, Object> event = new LinkedHashMap<>();
                event.put("object", "chat.completion.chunk");
                event.put("choices", List.of(Map.of("delta", Map.of("content", piece))));
                events.add("data: " + gson.toJson(event) + "\n\n");
            }
            events.add("data: {\"object\":\"chat.completion.chunk\",\"choices\":[{\"delta\":{},\"finish_reason\":\"stop\"}]}\n\ndata: [DONE]\n\n");
        }
        // A fixed length, not chunked: a chunked reader may split one event over two reads.
        long length = 0;
        for (String e : events) length += e.getBytes(StandardCharsets.UTF_8).length;
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, length);
        try (OutputStream out = ex.getResponseBody()) {
            for (String e : events) {
                out.write(e.getBytes(StandardCharsets.UTF_8));
                // with no pause the events stay buffered and go out together, as a busy network joins them
                if (pauseMs <= 0) continue;
                out.flush();
                try {
                    Thread.sleep(pauseMs);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** The stand-in answer: restates the request in the asked language label, tone, partner, tool and model. */
    String answer(Map<String, String> f) {
        String lang = f.getOrDefault("p1", "English");
        JsonElement hello = data.getAsJsonObject("greetings").get(lang);
        String tone = f.get("p3"), partner = f.get("p4"), trust = f.get("p5");
        JsonObject tool = tool(f.getOrDefault("templateId", "642bd8dee71e9a2cb5169fc8"));
        StringBuilder sb = new StringBuilder(hello == null ? "Hello" : hello.getAsString());
        sb.append(isSet(partner) ? " " + partner : "").append("! ");
        if ("1".equals(f.get("chatType"))) sb.append("Continuing the answer before. ");
        sb.append("[").append(lang).append("] Here is ").append(isSet(tone) ? "a " + tone.toLowerCase() + " " : "an ")
                .append("answer to \"").append(f.getOrDefault("p2", "")).append("\"");
        if (tool != null) sb.append(" from ").append(tool.get("title").getAsString());
        String prompt = "2".equals(f.get("tempType")) ? f.get("userPrompt")
                : tool != null && tool.has("mCustomPrompt") ? tool.get("mCustomPrompt").getAsString() : null;
        if (isSet(prompt)) sb.append(", following \"").append(prompt).append("\"");
        sb.append(". ");
        if (isSet(trust)) sb.append("Your brain trust (").append(trust).append(") would each look at it from their own side. ");
        String[] ideas = {"Start with the main point, then add the details.", "Break it into small steps and take them one by one.",
                "Think about who reads it and what they need first.", "Keep it short and clear, then check it once more."};
        sb.append(ideas[Math.floorMod(sb.toString().hashCode(), ideas.length)]);
        sb.append(" (").append("4".equals(f.get("chatModel")) ? "GPT-4" : "GPT-3.5").append(" stand-in)");
        return sb.toString();
    }

    private JsonObject tool(String id) {
        for (JsonElement e : data.getAsJsonArray("tools")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return userTools.get(id);
    }

    private static boolean isSet(String s) {
        return s != null && !s.isEmpty() && !s.equals("Default");
    }

    /** Splits the answer into pieces of a few words (at most 120 chars), each sent as one content event. */
    private static List<String> pieces(String text) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        int words = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            cur.appendCodePoint(cp);
            i += Character.charCount(cp);
            if (cp == ' ' && ++words >= 6 || cur.length() >= 120) {
                out.add(cur.toString());
                cur.setLength(0);
                words = 0;
            }
        }
        if (cur.length() > 0) out.add(cur.toString());
        return out;
    }

    // ---- POST /v2/chat/stabilityPic (multipart/form-data): two PNG pictures made from prompt and style

    private void stabilityPic(HttpExchange ex) throws IOException {
        Map<String, String> f = multipart(ex);
        pictures.add(f);
        if (!consume(f.get("phoneId"), "pic")) {
            send(ex, 500, "application/json", gson.toJson(result(500, "free quota used", null)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        CountDownLatch hold = pictureHold;
        try {
            if (hold != null) hold.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
        String prompt = f.getOrDefault("p1", ""), style = f.getOrDefault("style_preset", "");
        String proportion = f.getOrDefault("proportion", "1");
        int w = 512, h = proportion.equals("2") ? 341 : proportion.equals("3") ? 288 : 512;
        BufferedImage ref = null;
        byte[] refBytes = s3 != null && isSet(f.get("picUrl")) ? s3.object(S3Server.BUCKET + "/" + f.get("picUrl")) : null;
        try {
            if (refBytes != null) ref = ImageIO.read(new ByteArrayInputStream(refBytes));
        } catch (IOException notAPicture) {
            ref = null;
        }
        List<String> b64 = new ArrayList<>();
        // each request draws new pictures: its number joins prompt and style in the seed
        int request = pictures.size();
        for (int i = 0; i < 2; i++) {
            b64.add(Base64.getEncoder().encodeToString(png(prompt + "|" + style + "|" + request + "|" + i, w, h, prompt + " (" + style + ")", ref)));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("messageId", "pic" + System.nanoTime());
        d.put("picWidth", w);
        d.put("picHeight", h);
        d.put("picBase64", b64);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(ok(d)).getBytes(StandardCharsets.UTF_8));
    }

    /** A picture whose colours and shapes follow the hash of seed, with text written on it. */
    static byte[] png(String seed, int w, int h, String text, BufferedImage ref) {
        Random r = new Random(seed.hashCode());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(r.nextInt(0xffffff)));
        g.fillRect(0, 0, w, h);
        if (ref != null) {
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
            g.drawImage(ref, 0, 0, w, h, null);
        }
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        for (int i = 0; i < 6; i++) {
            int s = 20 + r.nextInt(w / 3);
            g.setColor(new Color(r.nextInt(0xffffff)));
            g.fillOval(r.nextInt(w) - s / 2, r.nextInt(h) - s / 2, s, s);
        }
        g.setComposite(AlphaComposite.SrcOver);
        try {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, w / 20)));
            g.setColor(Color.WHITE);
            int y = h / 3, line = g.getFontMetrics().getHeight();
            StringBuilder cur = new StringBuilder();
            for (String word : text.split(" ")) {
                if (g.getFontMetrics().stringWidth(cur + word) > w - 20 && cur.length() > 0) {
                    g.drawString(cur.toString(), 10, y);
                    y += line;
                    cur.setLength(0);
                }
                cur.append(word).append(' ');
            }
            g.drawString(cur.toString(), 10, y);
        } catch (Throwable noFonts) {
            // a machine without fonts still gets the picture, without its text
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP helpers

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    /** Parses the text parts of a multipart/form-data body. */
    private static Map<String, String> multipart(HttpExchange ex) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        if (b < 0) return f;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            f.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return f;
    }
}
