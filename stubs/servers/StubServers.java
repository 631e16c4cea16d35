/*
 * Stands in for the servers that the code calls under .example host names (the cloud account API, the app-info,
 * device-info, upgrade and firmware servers, the feedback API, the race server and its WebSocket, the web pages).
 * One replacement listens on 127.0.0.1:80 and :443 (each test fork on its own -Dstubs.address; its own certificate,
 * tools/prepare.py) and routes each request by its Host header to the handler registered for that name. tools/hosts
 * points the names at this machine.
 */
package servers;

import java.io.FileInputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServers {
    /** Answers the requests of one host. */
    public interface Handler {
        MockResponse handle(RecordedRequest request) throws Exception;
    }

    private static final Map<String, Handler> HANDLERS = new ConcurrentHashMap<>();
    private static MockWebServer http;
    private static MockWebServer https;

    private StubServers() {
    }

    public static void route(Handler handler, String... hosts) {
        for (String host : hosts) {
            HANDLERS.put(host, handler);
        }
    }

    /** Installs every replacement and starts both listeners once; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        InfoServers.install();
        DeviceServers.install();
        CloudApi.install();
        RaceServer.install();
        FirmwareServer.install();
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String host = request.getHeader("Host");
                if (host == null) {
                    // HTTP/2 (https with ALPN) carries the host as the :authority pseudo-header.
                    host = request.getHeader(":authority");
                }
                if (host != null && host.indexOf(':') > 0) {
                    host = host.substring(0, host.indexOf(':'));
                }
                Handler handler = host == null ? null : HANDLERS.get(host);
                System.out.println("servers: " + request.getMethod() + " " + host + request.getPath());
                if (handler == null) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    return handler.handle(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        };
        InetAddress local = InetAddress.getByName(System.getProperty("stubs.address", "127.0.0.1"));
        http = new MockWebServer();
        http.setDispatcher(dispatcher);
        http.start(local, 80);
        https = new MockWebServer();
        https.setDispatcher(dispatcher);
        https.useHttps(sslContext().getSocketFactory(), false);
        // HTTP/1.1 only: over HTTP/2 a request carries no Host header to route by.
        https.setProtocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        https.start(local, 443);
    }

    public static synchronized void stop() throws Exception {
        if (http != null) {
            http.shutdown();
            https.shutdown();
            http = null;
            https = null;
        }
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stubs.keystore", "target/stubs-tls/keystore.p12");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
