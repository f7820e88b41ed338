// Stand-in for the app's house-ads server, which can't be had here. JDK only; run it from the project's root:
//   java stubs/ads-server/AdsServer.java
// On localhost at the port of ApiClient.BASE_URL it answers GET /custom_ads?app_id=KEY from ads.tsv (a line
// each: KEY, a tab, the JSON array of its ads) and serves the other files of its folder, such as ad.png.
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdsServer {
    static final Path DIR = Path.of("stubs/ads-server");

    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8178), 0);
        server.createContext("/", exchange -> {
            String name = String.valueOf(Path.of(exchange.getRequestURI().getPath()).getFileName());
            Path file = DIR.resolve(name);
            byte[] body = name.equals("custom_ads") ? ads(exchange.getRequestURI().getQuery())
                    : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    static byte[] ads(String query) throws IOException {
        String key = "";
        for (String pair : String.valueOf(query).split("&")) {
            if (pair.startsWith("app_id=")) {
                key = pair.substring(7);
            }
        }
        String answer = "{\"success\":\"0\"}";
        for (String line : Files.readAllLines(DIR.resolve("ads.tsv"))) {
            String[] fields = line.split("\t", 2);
            if (fields[0].equals(key) && fields.length == 2) {
                answer = "{\"success\":\"1\",\"data\":" + fields[1] + "}";
            }
        }
        return answer.getBytes(StandardCharsets.UTF_8);
    }
}
