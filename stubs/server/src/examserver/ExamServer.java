package examserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the exam server that the app's Dataku addresses name: the free ("cbt/") and pro
 * ("pro/") login and school services, the block list, the remote config and the statistics
 * endpoint, all answered from a data file read at start.
 *
 * Run: java examserver.ExamServer [data.json] [port]  (port 0 picks a free one)
 */
public class ExamServer {

    private final JsonObject data;
    private final Set<String> devices = ConcurrentHashMap.newKeySet();
    private HttpServer http;

    public ExamServer(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args.length > 0 ? args[0] : "stubs/server/data.json");
        ExamServer server = new ExamServer(file);
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("exam server on " + server.address());
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The base address, ending in "/", that the app's "brisavio.server" setting takes. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        String key = exchange.getRequestHeaders().getFirst("X-API-KEY");
        JsonObject answer = new JsonObject();
        int code = 200;
        boolean pro = path.startsWith("/pro/");
        switch (path) {
            case "/cbt/login.php":
            case "/pro/login.php":
                // An unknown username is an error of the request; the app shows its error dialog.
                code = login(answer, school(pro ? "username_pro" : "username_cbt", params.get("username"))) ? 200 : 404;
                break;
            case "/cbt/user.php":
                login(answer, school("id", params.get("id")));
                break;
            case "/pro/user.php":
                login(answer, school("id_sch", params.get("id_sch")));
                break;
            case "/cbt/links.php":
            case "/pro/links.php": {
                JsonObject school = school("id_sch", params.get("id_sch"));
                if (!str("api_key").equals(key)) {
                    code = refuse(answer);
                } else if (school == null) {
                    answer.addProperty("status", "failed");
                } else {
                    answer.addProperty("status", "ok");
                    answer.add("posts", school.get("links"));
                }
                break;
            }
            case "/blok.php": {
                JsonArray posts = new JsonArray();
                for (JsonElement name : data.getAsJsonArray("blok")) {
                    JsonObject entry = new JsonObject();
                    entry.add("package_name", name);
                    posts.add(entry);
                }
                answer.addProperty("status", "ok");
                answer.add("posts", posts);
                break;
            }
            case "/config.php":
                if (!str("api_key").equals(key)) {
                    code = refuse(answer);
                } else {
                    answer.addProperty("status", true);
                    answer.add("app_config", data.getAsJsonObject("config").get("app_config"));
                    answer.add("ads_config", data.getAsJsonObject("config").get("ads_config"));
                }
                break;
            case "/statistik/cbt/post_statistik.php":
                if (!str("api_key_statistik").equals(key)) {
                    code = refuse(answer);
                } else {
                    String device = params.getOrDefault("device_id", "");
                    if (!devices.contains(device)) {
                        device = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                        devices.add(device);
                    }
                    answer.addProperty("status", "ok");
                    answer.addProperty("device_id", device);
                }
                break;
            default:
                code = 404;
                answer.addProperty("status", "failed");
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private int refuse(JsonObject answer) {
        answer.addProperty("status", "failed");
        answer.addProperty("message", "invalid api key");
        return 401;
    }

    /** A school's account without its usernames and links, with the app settings beside it. */
    private boolean login(JsonObject answer, JsonObject school) {
        if (school == null) {
            answer.addProperty("status", "failed");
            return false;
        }
        JsonObject user = school.deepCopy();
        user.remove("username_cbt");
        user.remove("username_pro");
        user.remove("links");
        JsonElement sistem = user.remove("sistem");
        answer.addProperty("status", "ok");
        answer.add("user", user);
        answer.add("sistem", sistem);
        return true;
    }

    private JsonObject school(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("schools")) {
            JsonObject school = element.getAsJsonObject();
            if (value != null && school.has(field) && school.get(field).getAsString().equals(value)) {
                return school;
            }
        }
        return null;
    }

    private String str(String field) {
        return data.get(field).getAsString();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
