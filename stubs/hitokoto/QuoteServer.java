// Stand-in for the quote service that the hitokoto screen calls (https://v1.hitokoto.cn/), which
// is not reachable here: an HTTPS server on this machine that answers GET / with
// {"hitokoto": …, "from": …}, picked at random from quotes.tsv beside it (one "sentence<TAB>source"
// a line). The JVM of the app resolves v1.hitokoto.cn to 127.0.0.1 through
// -Djdk.net.hosts.file=stubs/hitokoto/hosts and trusts this server's key through
// -Djavax.net.ssl.trustStore; the same key store holds the server's key pair.
// Run by hand: java -cp target/classes hitokoto.QuoteServer KEYSTORE PASSWORD [PORT]
package hitokoto;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class QuoteServer {
    public static final String QUOTES = "stubs/hitokoto/quotes.tsv";

    private final HttpsServer server;
    private final List<String[]> quotes;
    private final Random random = new Random();
    /** How many quotes it has answered. */
    public final AtomicInteger answered = new AtomicInteger();

    public QuoteServer(String keystore, String password, int port) throws Exception {
        quotes = Files.readAllLines(Paths.get(QUOTES), StandardCharsets.UTF_8).stream()
                .filter(line -> line.contains("\t")).map(line -> line.split("\t", 2)).collect(Collectors.toList());
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            keyStore.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            String[] quote = quotes.get(random.nextInt(quotes.size()));
            byte[] body = ("{\"hitokoto\": \"" + json(quote[0]) + "\", \"from\": \"" + json(quote[1]) + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            answered.incrementAndGet();
        });
        server.start();
    }

    /** Starts it on port 443 with the key store that the JVM trusts. */
    public static QuoteServer startTrusted() throws Exception {
        return new QuoteServer(System.getProperty("javax.net.ssl.trustStore"),
                System.getProperty("javax.net.ssl.trustStorePassword"), 443);
    }

    public List<String[]> quotes() {
        return quotes;
    }

    public void stop() {
        server.stop(0);
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws Exception {
        new QuoteServer(args[0], args[1], args.length > 2 ? Integer.parseInt(args[2]) : 443);
        System.out.println("Quote stand-in listening on 127.0.0.1");
    }
}
