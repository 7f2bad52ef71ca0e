// Stand-in for the update API at https://api.example/ that AppsUpdatesDetailActivity asks for the
// latest version of a package (service.UpdateApi). A small separate program on the JDK's HttpServer:
//   java stubs/updateserver/UpdateServer.java [port] [releases file]
// GET /latest?package=P answers {"packageName":P,"latestVersion":V}, V being the highest of P's
// releases in the file (versions compared part by part as numbers: 1.10.0 > 1.9.3); 404 for an
// unknown package, 400 without one. Listens on 127.0.0.1 only.
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UpdateServer {

    private UpdateServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/updateserver/releases.properties");
        HttpServer server = start(port, load(file));
        System.out.println("Update API on http://127.0.0.1:" + server.getAddress().getPort() + "/ (releases from " + file + ")");
    }

    /** Reads lines "package=version, version, ..."; blank lines and lines starting with # are skipped. */
    public static Map<String, List<String>> load(Path file) throws IOException {
        Map<String, List<String>> releases = new HashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (line.trim().startsWith("#") || eq < 0) {
                continue;
            }
            List<String> versions = new ArrayList<>();
            for (String version : line.substring(eq + 1).split(",")) {
                versions.add(version.trim());
            }
            releases.put(line.substring(0, eq).trim(), versions);
        }
        return releases;
    }

    /** Serves releases on 127.0.0.1:port (0 = any free port, see getAddress()). */
    public static HttpServer start(int port, Map<String, List<String>> releases) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/latest", exchange -> answer(exchange, releases));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Map<String, List<String>> releases) throws IOException {
        String packageName = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("package=")) {
                packageName = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        List<String> versions = packageName == null ? null : releases.get(packageName);
        if (packageName == null) {
            send(exchange, 400, "{\"error\":\"missing package\"}");
        } else if (versions == null || versions.isEmpty()) {
            send(exchange, 404, "{\"error\":\"unknown package\"}");
        } else {
            String latest = Collections.max(versions, UpdateServer::compareVersions);
            send(exchange, 200, "{\"packageName\":" + quote(packageName) + ",\"latestVersion\":" + quote(latest) + "}");
        }
    }

    /** Compares the parts split at "." and "-": numbers as numbers, other parts as text; missing parts count as 0. */
    public static int compareVersions(String a, String b) {
        List<String> left = Arrays.asList(a.split("[.-]"));
        List<String> right = Arrays.asList(b.split("[.-]"));
        for (int i = 0; i < Math.max(left.size(), right.size()); i++) {
            String x = i < left.size() ? left.get(i) : "0";
            String y = i < right.size() ? right.get(i) : "0";
            int result = x.matches("\\d+") && y.matches("\\d+")
                    ? new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y)) : x.compareTo(y);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
