/*
 * Entry point of the stand-in servers (stubs/stubserver): starts the backend stand-in (HttpUtils.BASE_URL) and
 * the S3 stand-in (HttpUtils.getAwsBaseUrl, AwsUploadUtil's client) on 127.0.0.1 and points the app at them
 * through the system properties chat.backend.url and chat.s3.url.
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StubServers {
    public static final String BACKEND_PROPERTY = "chat.backend.url", S3_PROPERTY = "chat.s3.url";

    private static BackendServer backend;
    private static S3Server s3;

    private StubServers() {
    }

    /** Starts both on free ports (once) and sets the two properties; call it before HttpUtils is loaded. */
    public static synchronized void start() {
        start(0, 0);
    }

    public static synchronized void start(int backendPort, int s3Port) {
        if (backend != null) return;
        System.setProperty("java.awt.headless", "true");
        try {
            s3 = new S3Server(s3Port);
            backend = new BackendServer(backendPort, s3);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(BACKEND_PROPERTY, backend.url());
        System.setProperty(S3_PROPERTY, s3.url());
    }

    public static synchronized void stop() {
        if (backend == null) return;
        backend.stop();
        s3.stop();
        backend = null;
        s3 = null;
    }

    public static BackendServer backend() {
        return backend;
    }

    public static S3Server s3() {
        return s3;
    }

    /** Optional arguments: backend port, S3 port (0 = free). Prints the properties to give the app. */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("-D" + BACKEND_PROPERTY + "=" + backend.url() + " -D" + S3_PROPERTY + "=" + s3.url());
        Thread.currentThread().join();
    }
}
