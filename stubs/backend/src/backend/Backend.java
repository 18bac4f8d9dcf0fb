// Stand-in for the backend at Const.BASE_URL: category.php, frames.php and the frame images, served on 127.0.0.1 from a data folder.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    public static HttpServer start(File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/category.php", exchange -> {
            List<Map<String, String>> categories = new ArrayList<>();
            for (File folder : list(data)) {
                if (folder.isDirectory()) {
                    categories.add(Map.of("id", folder.getName(), "category_name", folder.getName()));
                }
            }
            send(exchange, "application/json", new Gson().toJson(Map.of("category", categories)).getBytes(UTF_8));
        });
        server.createContext("/frames.php", exchange -> {
            String category = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                if (field.startsWith("category=")) {
                    category = URLDecoder.decode(field.substring(9), UTF_8);
                }
            }
            List<Map<String, String>> frames = new ArrayList<>();
            for (File file : list(new File(data, category))) {
                if (file.isFile()) {
                    frames.add(Map.of("image", base + "img/" + category + "/" + file.getName()));
                }
            }
            send(exchange, "application/json", new Gson().toJson(Map.of("frames", frames)).getBytes(UTF_8));
        });
        server.createContext("/img/", exchange -> send(exchange, "image/png",
                Files.readAllBytes(new File(data, exchange.getRequestURI().getPath().substring(5)).toPath())));
        server.start();
        return server;
    }

    private static List<File> list(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
