// Stand-in web server (loopback, JDK HttpServer): plays the app's own server and the sites the app names.
// Serves <folder>/<host>/<path> ("/" -> index.html), for proxy requests (absolute URI) or by Host header;
// POST /api/getPolicy sends <folder>/<host>/api/getPolicy/<umengid>.json. Unknown -> 404.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class WebServer {
    private static final Map<String, String> TYPES = Map.of("html", "text/html; charset=utf-8",
            "json", "application/json; charset=utf-8", "jpg", "image/jpeg", "png", "image/png", "mp4", "video/mp4");

    // args: folder (默认 stubs/web), port (默认 0 = 任选)
    public static void main(String[] args) throws IOException {
        HttpServer s = start(new File(args.length > 0 ? args[0] : "stubs/web"), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    // 端口: start(...).getAddress().getPort()；停止: stop(0)
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", ex -> {
            URI u = ex.getRequestURI();
            String host = u.getHost() != null ? u.getHost() : ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            String path = u.getPath().endsWith("/") ? u.getPath() + "index.html" : u.getPath();
            if (ex.getRequestMethod().equals("POST") && path.equals("/api/getPolicy")) {
                for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    if (kv.startsWith("umengid=")) path += "/" + URLDecoder.decode(kv.substring(8), StandardCharsets.UTF_8) + ".json";
                }
            }
            File f = new File(folder, host + path);
            if (f.isFile()) {
                ex.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(path.substring(path.lastIndexOf('.') + 1), "application/octet-stream"));
                ex.sendResponseHeaders(200, f.length());
                Files.copy(f.toPath(), ex.getResponseBody());
            } else {
                ex.sendResponseHeaders(404, -1);
            }
            ex.close();
        });
        s.start();
        return s;
    }
}
