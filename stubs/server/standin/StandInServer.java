/*
 * Stand-in for the two servers the app calls and that can't be had here: the hotel web service
 * (GPRestService: Login, ListaHoteles, ListaParametros) and the check-in service (STWRestService:
 * app.php), plus the images that their data names. It answers from a data file (hotels.json beside
 * this folder's images/) and is reached through the JVM's proxy setting (http.proxyHost and
 * http.proxyPort at 127.0.0.1 and its port), so it routes on the request's path.
 * Run alone: StandInServer PORT DATA_FILE.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The constructor reads the data file once and starts serving straight away. Each request goes to
 * handle, which takes the call name from the segment after rest, or else from the last segment.
 * Login hands out a random session id and keeps it. ListaHoteles and ListaParametros answer 401
 * unless a kept id follows the call name, with exactly one more segment after it. An app.php body
 * of type SESSION whose data.location matches a hotel's codigo gets back the checkin template,
 * with each {name} replaced by that field of data.
 */
public class StandInServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)}");

    private final JsonNode data;
    private final Path images;
    private final HttpServer server;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** The paths that it was asked for, and the bodies that app.php received, in order. */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<JsonNode> checkInRequests = new CopyOnWriteArrayList<>();

    public StandInServer(int port, Path dataFile) throws IOException {
        data = MAPPER.readTree(dataFile.toFile());
        images = dataFile.toAbsolutePath().getParent().resolve("images");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // "/wsappbp/rest/ListaHoteles/{ses}/{lang}" splits into "", "wsappbp", "rest", "ListaHoteles", ses, lang
        paths.add(exchange.getRequestURI().getPath());
        String[] path = exchange.getRequestURI().getPath().split("/");
        String last = path[path.length - 1];
        String call = path.length > 3 && path[2].equals("rest") ? path[3] : last;
        switch (call) {
            case "Login":
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                reply(exchange, 200, wsReply(MAPPER.createObjectNode().put("idses", session)));
                return;
            case "ListaHoteles":
            case "ListaParametros":
                if (path.length != 6 || !sessions.contains(path[4])) {
                    reply(exchange, 401, MAPPER.createObjectNode().put("ok", "false").put("mensaje", "Unknown session"));
                } else {
                    reply(exchange, 200, wsReply(data.get(call.equals("ListaHoteles") ? "paises" : "parametros")));
                }
                return;
            case "app.php":
                JsonNode request = MAPPER.readTree(exchange.getRequestBody());
                checkInRequests.add(request);
                reply(exchange, 200, checkIn(request));
                return;
            default:
                Path image = images.resolve(last);
                if (path.length > 2 && path[path.length - 2].equals("images") && Files.isRegularFile(image)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(image));
                } else {
                    reply(exchange, 404, MAPPER.createObjectNode().put("ok", "false").put("mensaje", "Not found"));
                }
        }
    }

    /** Answers a SESSION request for a hotel of the data file with its check-in address. */
    private JsonNode checkIn(JsonNode request) {
        ObjectNode answer = MAPPER.createObjectNode();
        JsonNode fields = request.path("data");
        if (!request.path("type").asText().equals("SESSION")) {
            return answer.put("type", "error").put("msg", "Unknown request type " + request.path("type").asText());
        }
        for (JsonNode country : data.get("paises")) {
            for (JsonNode hotel : country.get("hoteles")) {
                if (hotel.get("codigo").asText().equals(fields.path("location").asText())) {
                    Matcher m = PLACEHOLDER.matcher(data.get("checkin").asText());
                    StringBuilder url = new StringBuilder();
                    while (m.find()) {
                        m.appendReplacement(url, Matcher.quoteReplacement(fields.path(m.group(1)).asText()));
                    }
                    m.appendTail(url);
                    return answer.put("type", "ok").put("data", url.toString());
                }
            }
        }
        return answer.put("type", "error").put("msg", "Unknown hotel " + fields.path("location").asText());
    }

    private static JsonNode wsReply(JsonNode valor) {
        ObjectNode reply = MAPPER.createObjectNode().put("mensaje", "").put("ok", "true");
        reply.set("valor", valor);
        return reply;
    }

    private static void reply(HttpExchange exchange, int status, JsonNode body) throws IOException {
        send(exchange, status, "application/json", MAPPER.writeValueAsBytes(body));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Stand-in server on 127.0.0.1:" + server.port() + " serving " + args[1]);
    }
}
