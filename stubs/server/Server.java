/*
 * Stand-in for the app's server: a small HTTP server (JDK only) that answers the app's requests
 * from the JSON files in data/. A request for /a/b answers data/a/b.json; requests that must look
 * at what was asked have a handler in ROUTES. Run: java stubs/server/Server.java [port] [data dir];
 * tests and the start command start it in-process with Server.start(0, dataDir) on a free port.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    interface Route {
        String answer(Map<String, String> params, String body) throws IOException;
    }

    static Path data;
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/weather/daily", Server::weather);
        ROUTES.put("/app/download", (params, body) -> "stand-in package " + params.get("package"));
        ROUTES.put("/search/match", (params, body) -> matchKeyword(params.getOrDefault("keyword", "")));
        ROUTES.put("/search/sync", (params, body) -> ok(String.valueOf(countEntries(body))));
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                Path.of(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("server stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the port (0: a free one) over the data folder. */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        data = dataDir.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Server::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        int status = 200;
        String answer;
        try {
            Route route = ROUTES.get(path);
            answer = route != null ? route.answer(params, body) : read(path);
            if (answer == null) {
                status = 404;
                answer = "{\"code\":404,\"message\":\"not found\"}";
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = "{\"code\":500,\"message\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The day's weather of the city asked (data/weather/daily/CITY.json), else of the first city there. */
    static String weather(Map<String, String> params, String body) throws IOException {
        String city = params.get("city");
        String answer = city == null ? null : read("/weather/daily/" + city);
        if (answer == null) {
            try (Stream<Path> cities = Files.list(data.resolve("weather/daily"))) {
                Path first = cities.sorted().findFirst().orElse(null);
                answer = first == null ? null : Files.readString(first);
            }
        }
        return answer;
    }

    /** The data file for a path, or null when there is none. */
    static String read(String path) throws IOException {
        Path file = data.resolve(path.replaceAll("^/+", "") + ".json").normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            return null;
        }
        return Files.readString(file);
    }

    static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static String ok(String data) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}";
    }

    /** The words of data/search/keywords.json that the keyword contains. */
    static String matchKeyword(String keyword) throws IOException {
        List<String> found = new ArrayList<>();
        Matcher word = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(read("/search/keywords"));
        while (word.find()) {
            if (keyword.toLowerCase().contains(word.group(1).toLowerCase())) {
                found.add(word.group(0));
            }
        }
        return ok("[" + String.join(",", found) + "]");
    }

    /** How many objects the uploaded JSON array holds (cloud sync of the search history). */
    static int countEntries(String json) {
        int depth = 0;
        int count = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '[' || c == '{') {
                if (c == '{' && depth == 1) {
                    count++;
                }
                depth++;
            } else if (c == ']' || c == '}') {
                depth--;
            }
        }
        return count;
    }
}
