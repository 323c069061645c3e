// Stand-in for the app's config server (not served): answers POST /api/queryConfigByKey with form field key
// from configs.json beside it: {"code":200,"obj":{…}} for a known key, {"code":404,…} for another.
// Run: java stubs/server/ConfigServer.java [port]   (port 8360 by default, as the app's config_server_url)
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public static void main(String[] args) throws Exception {
        Path data = Path.of("stubs/server/configs.json");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> {
            String key = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("key=")) {
                    key = URLDecoder.decode(field.substring(4), StandardCharsets.UTF_8);
                }
            }
            String answer = "{\"code\":404,\"msg\":\"unknown key\"}";
            // configs.json holds one app key a line: "key": {settings},
            for (String line : Files.readAllLines(data)) {
                String trimmed = line.trim();
                if (trimmed.startsWith("\"" + key + "\":")) {
                    String obj = trimmed.substring(key.length() + 3).trim();
                    answer = "{\"code\":200,\"obj\":" + (obj.endsWith(",") ? obj.substring(0, obj.length() - 1) : obj) + "}";
                }
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("config server on http://localhost:" + port + "/");
    }
}
