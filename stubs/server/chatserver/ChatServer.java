/*
 * The customer-service server replacement (not the real chat server, which is not to be had): one
 * program that serves the HTTP API UrlConfig names (HttpApi), on the ports UrlConfig names, on the
 * addresses its hosts resolve to through the hosts file (-Djdk.net.hosts.file). https uses the
 * self-signed key that src/build/android.sh makes next to the trust store. The chat side (broker
 * and agent) is started from start() as well. Run it with main(), or in-process with start()/stop().
 */
package chatserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ChatServer {

    /** The hosts UrlConfig names; each resolves through the hosts file. */
    static final String[] HOSTS = {"cs-cn.chatservice.example", "cs-usa.chatservice.example",
            "cs-test.chatservice.example", "cs-test-usa.chatservice.example", "cs-pre.chatservice.example",
            "cs-pre-usa.chatservice.example", "cs-cn-temp.chatservice.example",
            "cs-usa-temp.chatservice.example", "cs-exp.chatservice.example"};
    static final int[] HTTP_PORTS = {1323, 2323};
    static final int HTTPS_PORT = 443;

    private static final List<HttpServer> servers = new ArrayList<>();
    private static ExecutorService executor;
    private static HttpApi api;

    /** The HTTP side's state, for tests that play the operator (replies, held messages, settings). */
    public static HttpApi api() {
        return api;
    }

    public static synchronized void start() throws Exception {
        if (api != null) {
            return;
        }
        api = new HttpApi();
        executor = Executors.newCachedThreadPool();
        SSLContext ssl = sslContext();
        for (InetAddress address : addresses()) {
            for (int port : HTTP_PORTS) {
                serve(HttpServer.create(new InetSocketAddress(address, port), 0));
            }
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, HTTPS_PORT), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(https);
        }
        ChatBroker.start(addresses());
    }

    public static synchronized void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        if (executor != null) {
            executor.shutdownNow();
        }
        api = null;
        ChatBroker.stop();
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("chat server listening on " + addresses() + " http " + HTTP_PORTS[0] + "/"
                + HTTP_PORTS[1] + ", https " + HTTPS_PORT);
        Thread.currentThread().join();
    }

    /** The distinct addresses the code's hosts resolve to. */
    static Set<InetAddress> addresses() throws Exception {
        Set<InetAddress> addresses = new LinkedHashSet<>();
        for (String host : HOSTS) {
            addresses.add(InetAddress.getByName(host));
        }
        return addresses;
    }

    private static void serve(HttpServer server) {
        server.createContext("/", api);
        server.setExecutor(executor);
        server.start();
        servers.add(server);
    }

    /** The key store beside the trust store the JVM was given (both made by android.sh). */
    private static SSLContext sslContext() throws Exception {
        String trustStore = System.getProperty("javax.net.ssl.trustStore", "target/stub-truststore.jks");
        File keyStoreFile = new File(new File(trustStore).getAbsoluteFile().getParentFile(), "stub-server.jks");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }
}
