// Stand-in for the update server the settings page's update check asks (UpdateChecker): a small
// HTTP server on 127.0.0.1 that answers GETs from a data file (responses.txt here), one response a
// line: "path status body"; "{base}" in a body becomes the server's own address. Paths not in the
// file answer 404. start(port) sets the system property launcher.update_check_url to its
// /update.json. Run alone from the project's directory: java ... UpdateServer [port] (8787, as
// UpdateChecker.DEFAULT_URL).
package updateserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class UpdateServer {
    public static final String DATA_FILE = "stubs/updateserver/responses.txt";
    public static final String URL_PROPERTY = "launcher.update_check_url";

    private UpdateServer() {
    }

    /** The server's address, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts on port (0: a free one), answering from DATA_FILE, and points the app at it. */
    public static HttpServer start(int port) throws IOException {
        Path dataFile = Paths.get(DATA_FILE);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = base(server);
        server.createContext("/", exchange -> {
            int status = 404;
            String body = "not found";
            for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+", 3);
                if (parts.length >= 2 && !parts[0].startsWith("#") && parts[0].equals(exchange.getRequestURI().getPath())) {
                    status = Integer.parseInt(parts[1]);
                    body = parts.length > 2 ? parts[2].replace("{base}", base) : "";
                    break;
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty(URL_PROPERTY, base + "/update.json");
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println(System.getProperty(URL_PROPERTY));
    }
}
