/*
 * Stand-in for the S3 bucket of the app (HttpUtils.getAwsBaseUrl, aws/AwsUploadUtil's AmazonS3Client): a small
 * HTTP server on 127.0.0.1 that keeps objects in memory. It takes path-style PUT /bucket/key as the AWS SDK sends
 * it (any signature; aws-chunked framing decoded) and serves GET and HEAD of the stored objects.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class S3Server {
    /** The app's bucket (AwsUploadUtil.getBucketName). */
    public static final String BUCKET = "s3.chat";

    private static class StoredObject {
        final byte[] bytes;
        final String type, etag;

        StoredObject(byte[] bytes, String type, String etag) {
            this.bytes = bytes;
            this.type = type;
            this.etag = etag;
        }
    }

    private final HttpServer server;
    private final String url;
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();

    /** port 0 = a free port. */
    public S3Server(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-s3");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The endpoint (property chat.s3.url); objects are at url()/bucket/key. */
    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hooks: the stored paths ("bucket/key"), the bytes of one (null if absent), and seeding. */
    public Set<String> paths() {
        return objects.keySet();
    }

    public byte[] object(String path) {
        StoredObject o = objects.get(path);
        return o == null ? null : o.bytes;
    }

    public String put(String path, byte[] bytes, String type) {
        String etag = md5(bytes);
        objects.put(path, new StoredObject(bytes, type, etag));
        return etag;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String method = ex.getRequestMethod();
        // Any PUT is stored without checking its signature or whether the bucket exists, unlike
        // S3, which refuses a badly signed request with 403 and an unknown bucket with
        // NoSuchBucket.
        if (method.equals("PUT")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            // Only the aws-chunked framing is removed here and the chunk signatures are not
            // checked, whereas S3 verifies each chunk signature.
            if (sha != null && sha.startsWith("STREAMING-")) body = unchunk(body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String etag = put(path, body, type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        StoredObject o = objects.get(path);
        // Methods other than PUT, GET and HEAD, such as DELETE, are never carried out here, unlike
        // S3, which deletes the object.
        if (o == null || !(method.equals("GET") || method.equals("HEAD"))) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code><Key>" + path + "</Key></Error>";
            BackendServer.send(ex, o == null ? 404 : 405, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", o.type);
            ex.getResponseHeaders().set("Content-Length", String.valueOf(o.bytes.length));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return;
        }
        BackendServer.send(ex, 200, o.type, o.bytes);
    }

    /** Decodes aws-chunked framing: "hex-size;chunk-signature=...\r\n" data "\r\n", ending with a 0-size chunk. */
    static byte[] unchunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            String header = new String(in, i, eol - i, StandardCharsets.ISO_8859_1);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(in, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
