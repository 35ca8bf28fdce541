/*
 * A stand-in for the app's own backend: the REST service that io.swagger.client (ApiClient and the
 * *EndpointsApi classes) talks to. The real service cannot be had; this one answers each call the
 * client makes from the shop held in a data file (stubs/stubs/backend/backend-data.json), with the
 * same JSON names as the models. It is a plain HTTP server on the JDK's com.sun.net.httpserver,
 * on 127.0.0.1, port 18080 unless told otherwise. Chats, messages and reviews sent to it are kept (in memory,
 * for the server's run).
 *
 * Start: new BackendServer().start() (tests), or
 *   java -cp <classes> stubs.backend.BackendServer [port] [data file]
 * System properties: backend.port, backend.data.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.Http;

public class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_DATA = "stubs/stubs/backend/backend-data.json";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;

    /** Tokens issued by POST api/authenticate. */
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Registered push devices by device id, in order of registration. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    /** Back-in-stock requests, in order. */
    private final List<JsonObject> informMeRequests = new ArrayList<>();
    /** Ids of opened notifications, in order. */
    private final List<String> openedNotifications = new ArrayList<>();

    /** Port from the system property backend.port (default 18080), data from backend.data. */
    public BackendServer() throws IOException {
        this(Integer.getInteger("backend.port", DEFAULT_PORT), Paths.get(System.getProperty("backend.data", DEFAULT_DATA)));
    }

    /** Port 0 takes any free port (see {@link #getPort()}). */
    public BackendServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base address the client takes, e.g. http://127.0.0.1:18080/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public synchronized List<JsonObject> getDevices() {
        return new ArrayList<>(devices.values());
    }

    public synchronized List<JsonObject> getInformMeRequests() {
        return new ArrayList<>(informMeRequests);
    }

    public synchronized List<String> getOpenedNotifications() {
        return new ArrayList<>(openedNotifications);
    }

    /** An answer: status and body (null: none). */
    static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    static Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Answer(status, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = route(exchange);
        } catch (JsonParseException e) {
            answer = error(400, "request.unreadable");
        } catch (RuntimeException e) {
            answer = error(500, "server.error: " + e);
        }
        byte[] bytes = answer.body == null ? new byte[0] : gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        Http.send(exchange, answer.status, "application/json; charset=utf-8", bytes);
    }

    private Answer route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = Http.form(exchange.getRequestURI().getRawQuery());
        JsonObject body = readBody(exchange.getRequestBody());
        String[] parts = path.split("/");

        if (method.equals("POST") && path.equals("authenticate")) {
            return authenticate(body);
        }
        if (method.equals("POST") && path.equals("auth/login")) {
            return login(body);
        }
        if (method.equals("POST") && path.equals("translate")) {
            return translate(query, body);
        }
        if (method.equals("GET") && path.equals("translate/languages")) {
            return languages(query);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring("Bearer ".length()))) {
            return error(401, "auth.token-invalid");
        }

        if (method.equals("GET") && path.equals("application-config/initial")) {
            return ok(data.get("initialConfig"));
        }
        if (method.equals("GET") && path.equals("showcase")) {
            return ok(data.get("showcase"));
        }
        if (method.equals("GET") && path.equals("integrations/review/sort-options")) {
            return ok(data.get("reviewSortOptions"));
        }
        if (method.equals("GET") && parts.length == 4 && path.startsWith("integrations/review/summary/")) {
            JsonElement summary = reviewSummary(parts[3]);
            return summary == null ? error(404, "review.product-not-found") : ok(summary);
        }
        if (method.equals("POST") && path.equals("location/currency-rate")) {
            return currencyRate(body);
        }
        if (method.equals("GET") && path.equals("location/pickup-locations")) {
            return ok(data.get("pickupLocations"));
        }
        if (method.equals("POST") && path.equals("integrations/loyaltylion/init")) {
            JsonObject customer = findCustomer("email", text(body, "email"), "customerId", text(body, "customerId"));
            return customer == null ? error(404, "customer.not-found") : ok(customer.get("loyaltyLion"));
        }
        if (method.equals("POST") && path.equals("integrations/smile/init")) {
            JsonObject customer = findCustomer("customerId", text(body, "customerId"), null, null);
            return customer == null ? error(404, "customer.not-found") : ok(customer.get("smile"));
        }
        if (parts.length >= 2 && parts[0].equals("notifications")) {
            return notifications(method, parts, body);
        }
        if (method.equals("GET") && parts.length == 3 && parts[0].equals("integrations") && parts[1].equals("review")) {
            return reviews(parts[2], query);
        }
        if (method.equals("POST") && parts.length == 3 && parts[0].equals("integrations") && parts[1].equals("review")) {
            return postReview(parts[2], body);
        }
        if (parts[0].equals("chats") && !chatEnabled()) {
            return error(404, "chat.disabled");
        }
        if (method.equals("GET") && path.equals("chats")) {
            return chats(query);
        }
        if (method.equals("POST") && path.equals("chats/messages")) {
            return sendMessage(query, body);
        }
        if (method.equals("DELETE") && parts.length == 2 && parts[0].equals("chats")) {
            return deleteChat(parts[1]);
        }
        return error(404, "path.not-found");
    }

    /** The shop domain must be the one in the data; a new token is issued for each sign-in. */
    private Answer authenticate(JsonObject body) {
        String domain = text(body, "shopDomain");
        if (domain == null) {
            return error(400, "auth.domain-missing");
        }
        if (!domain.equalsIgnoreCase(data.getAsJsonObject("shop").get("domain").getAsString())) {
            return error(401, "auth.unknown-shop");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return ok(answer);
    }

    /**
     * The translation service of the translation integration (its api_key in the query): each of the body's words
     * ({"l_from", "l_to", "words": [{"w": text}]}) in l_to from the data's word list ("translations"); a word the
     * list lacks stays as it is. Answers {"from_words": [...], "to_words": [...]} in the same order.
     */
    private Answer translate(Map<String, String> query, JsonObject body) {
        if (query.get("api_key") == null) {
            return error(401, "translate.key-missing");
        }
        if (body == null || text(body, "l_to") == null || !body.has("words") || !body.get("words").isJsonArray()) {
            return error(400, "translate.request-incomplete");
        }
        JsonObject words = data.has("translations") ? data.getAsJsonObject("translations").getAsJsonObject(text(body, "l_to")) : null;
        JsonArray from = new JsonArray();
        JsonArray to = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("words")) {
            String word = element.isJsonObject() ? text(element.getAsJsonObject(), "w") : null;
            word = word == null ? "" : word;
            from.add(word);
            to.add(words != null && words.has(word) ? words.get(word).getAsString() : word);
        }
        JsonObject answer = new JsonObject();
        answer.add("from_words", from);
        answer.add("to_words", to);
        return ok(answer);
    }

    /**
     * The translation project's languages (its api_key in the query): {"language_from": the config's default
     * language, "languages": [{"language_to"}]: the languages of the data's word list ("translations")}.
     */
    private Answer languages(Map<String, String> query) {
        if (query.get("api_key") == null) {
            return error(401, "translate.key-missing");
        }
        JsonArray languages = new JsonArray();
        for (String code : data.getAsJsonObject("translations").keySet()) {
            JsonObject language = new JsonObject();
            language.addProperty("language_to", code);
            languages.add(language);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("language_from", text(data.getAsJsonObject("initialConfig").getAsJsonObject("applicationConfig").getAsJsonObject("defaultLanguage"), "code"));
        answer.add("languages", languages);
        return ok(answer);
    }

    /** Sign-in of a preview user by email and password. */
    private Answer login(JsonObject body) {
        JsonObject customer = findCustomer("email", text(body, "email"), "password", text(body, "password"));
        if (customer == null) {
            return error(401, "login.invalid");
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("refreshToken", UUID.randomUUID().toString());
        answer.addProperty("userId", text(customer, "customerId"));
        answer.addProperty("userName", text(customer, "name"));
        return ok(answer);
    }

    /** amount in "from" is worth amount / rate(from) * rate(to) in "to"; rates are per one unit of the base currency. */
    private Answer currencyRate(JsonObject body) {
        JsonObject rates = data.getAsJsonObject("currencyRates").getAsJsonObject("rates");
        String from = text(body, "from");
        String to = text(body, "to");
        if (from == null || to == null || body.get("amount") == null || body.get("amount").isJsonNull()) {
            return error(400, "currency.request-incomplete");
        }
        if (!rates.has(from) || !rates.has(to)) {
            return error(404, "currency.unknown");
        }
        double amount = body.get("amount").getAsDouble();
        JsonObject answer = new JsonObject();
        answer.addProperty("amount", amount / rates.get(from).getAsDouble() * rates.get(to).getAsDouble());
        return ok(answer);
    }

    private synchronized Answer notifications(String method, String[] parts, JsonObject body) {
        if (parts[1].equals("devices")) {
            if (method.equals("POST") && parts.length == 2) {
                String deviceId = text(body, "deviceId");
                if (deviceId == null || text(body, "pushToken") == null) {
                    return error(400, "device.incomplete");
                }
                devices.put(deviceId, body);
                return ok(null);
            }
            if (method.equals("DELETE") && parts.length == 3) {
                return devices.remove(parts[2]) == null ? error(404, "device.not-found") : ok(null);
            }
        }
        if (method.equals("POST") && parts[1].equals("inform-me") && parts.length == 2) {
            if (text(body, "productId") == null || text(body, "email") == null) {
                return error(400, "inform-me.incomplete");
            }
            informMeRequests.add(body);
            return ok(null);
        }
        if (method.equals("POST") && parts.length == 3 && parts[2].equals("opened")) {
            for (JsonElement id : data.getAsJsonArray("notifications")) {
                if (id.getAsString().equals(parts[1])) {
                    openedNotifications.add(parts[1]);
                    return ok(null);
                }
            }
            return error(404, "notification.not-found");
        }
        return error(404, "path.not-found");
    }

    /** The chat calls answer 404 when the shop has chat turned off. */
    private boolean chatEnabled() {
        JsonObject config = data.getAsJsonObject("initialConfig").getAsJsonObject("applicationConfig");
        return config.get("chatEnabled") != null && config.get("chatEnabled").getAsBoolean();
    }

    /** Chats of a guest device or of an email. */
    private synchronized Answer chats(Map<String, String> query) {
        String deviceId = query.get("deviceId");
        String email = query.get("email");
        if (deviceId == null && email == null) {
            return error(400, "chat.owner-missing");
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("chats")) {
            JsonObject chat = element.getAsJsonObject();
            if (deviceId != null ? deviceId.equals(text(chat, "deviceId")) : email.equalsIgnoreCase(text(chat, "email"))) {
                result.add(chat);
            }
        }
        return ok(result);
    }

    /**
     * A message (the body) into the chat of its chatId, or into a new chat of the device or email, the type and
     * the title of the query; answers the chat.
     */
    private synchronized Answer sendMessage(Map<String, String> query, JsonObject message) {
        if (message == null || text(message, "text") == null) {
            return error(400, "chat.message-missing");
        }
        String now = now();
        JsonObject chat = null;
        String chatId = text(message, "chatId");
        if (chatId != null) {
            chat = findChat(chatId);
            if (chat == null) {
                return error(404, "chat.not-found");
            }
        } else {
            if (query.get("deviceId") == null && query.get("email") == null) {
                return error(400, "chat.owner-missing");
            }
            chat = new JsonObject();
            chat.addProperty("id", "chat-" + UUID.randomUUID());
            chat.addProperty("email", query.get("email"));
            chat.addProperty("deviceId", query.get("deviceId"));
            chat.addProperty("status", "OPEN");
            chat.addProperty("type", query.getOrDefault("type", "MAIN").toUpperCase());
            chat.addProperty("title", query.getOrDefault("title", "Message"));
            chat.add("messages", new JsonArray());
            data.getAsJsonArray("chats").add(chat);
        }
        message.addProperty("id", "m-" + UUID.randomUUID());
        message.addProperty("chatId", text(chat, "id"));
        message.addProperty("createdDate", now);
        message.addProperty("sentDate", now);
        message.addProperty("status", "SENT");
        message.addProperty("type", text(message, "productId") != null ? "PRODUCT" : "TEXT");
        chat.getAsJsonArray("messages").add(message);
        chat.addProperty("lastMessageDate", now);
        return ok(chat);
    }

    private synchronized Answer deleteChat(String chatId) {
        JsonObject chat = findChat(chatId);
        if (chat == null) {
            return error(404, "chat.not-found");
        }
        data.getAsJsonArray("chats").remove(chat);
        return ok(null);
    }

    private JsonObject findChat(String chatId) {
        for (JsonElement element : data.getAsJsonArray("chats")) {
            if (chatId.equals(text(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The reviews kept for a product (numeric id), created empty on first use. */
    private JsonArray productReviews(String productId) {
        JsonObject all = data.getAsJsonObject("reviews");
        if (!all.has(productId)) {
            all.add(productId, new JsonArray());
        }
        return all.getAsJsonArray(productId);
    }

    /** Rating and count of the kept reviews; the data's summary when none are kept; null for an unknown product. */
    private synchronized JsonElement reviewSummary(String productId) {
        JsonArray reviews = data.getAsJsonObject("reviews").getAsJsonArray(productId);
        if (reviews == null || reviews.size() == 0) {
            return data.getAsJsonObject("reviewSummaries").get(productId);
        }
        double sum = 0;
        for (JsonElement review : reviews) {
            sum += review.getAsJsonObject().get("rating").getAsDouble();
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("rating", Math.round(sum / reviews.size() * 10) / 10.0);
        summary.addProperty("reviewCount", reviews.size());
        return summary;
    }

    /** One page (page from 1, perPage, default 5) of a product's reviews in the order of sort (a reviewSortOptions key). */
    private synchronized Answer reviews(String productId, Map<String, String> query) {
        if (reviewSummary(productId) == null) {
            return error(404, "review.product-not-found");
        }
        List<JsonObject> sorted = new ArrayList<>();
        productReviews(productId).forEach(review -> sorted.add(review.getAsJsonObject()));
        String sort = query.getOrDefault("sort", "most_recent");
        Comparator<JsonObject> order;
        if (sort.equals("highest_rating") || sort.equals("lowest_rating")) {
            order = Comparator.comparingInt(review -> review.get("rating").getAsInt());
            order = sort.equals("highest_rating") ? order.reversed() : order;
        } else if (sort.equals("most_helpful")) {
            order = Comparator.<JsonObject>comparingInt(review -> review.has("helpful") ? review.get("helpful").getAsInt() : 0).reversed();
        } else {
            order = Comparator.<JsonObject, String>comparing(review -> text(review, "createdAt")).reversed();
        }
        sorted.sort(order);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("perPage", "5"));
        JsonArray pageReviews = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(sorted.size(), page * perPage); i++) {
            pageReviews.add(sorted.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("reviews", pageReviews);
        answer.addProperty("page", page);
        answer.addProperty("perPage", perPage);
        answer.addProperty("total", sorted.size());
        return ok(answer);
    }

    /** A review (rating 1-5, title, body, name, email) kept for the product; answers it with its id and date. */
    private synchronized Answer postReview(String productId, JsonObject review) {
        if (reviewSummary(productId) == null) {
            return error(404, "review.product-not-found");
        }
        if (review == null || review.get("rating") == null || review.get("rating").getAsInt() < 1 || review.get("rating").getAsInt() > 5
                || text(review, "title") == null || text(review, "body") == null || text(review, "name") == null || text(review, "email") == null) {
            return error(400, "review.incomplete");
        }
        review.addProperty("id", "r-" + UUID.randomUUID());
        review.addProperty("createdAt", now());
        productReviews(productId).add(review);
        return ok(review);
    }

    /** The time now as the data writes it (UTC, milliseconds). */
    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    /** The customer whose key1 (and key2, when given) have these values; null when none or a value is missing. */
    private JsonObject findCustomer(String key1, String value1, String key2, String value2) {
        if (value1 == null || (key2 != null && value2 == null)) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray("customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (value1.equalsIgnoreCase(text(customer, key1)) && (key2 == null || value2.equals(text(customer, key2)))) {
                return customer;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        String text = ((JsonPrimitive) value).getAsString();
        return text.isEmpty() ? null : text;
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        String text = buffer.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        Path dataFile = Paths.get(args.length > 1 ? args[1] : System.getProperty("backend.data", DEFAULT_DATA));
        BackendServer server = new BackendServer(port, dataFile).start();
        System.out.println("Backend stand-in on " + server.getBaseUrl() + " with " + dataFile);
    }
}
