package stubs.storefront;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.Http;

/**
 * A stand-in of the shop's search integration's suggestion service (the real one cannot be had
 * here), served by the Storefront stand-in at /search/suggest, answering from the catalogue.
 * GET-style: {@code ?q=<text>[&collection=<n>][&count=<k>]}; POST-style: the same address with a JSON
 * body {@code {"siteId", "query", "suggestionCount"}}. Answer: {@code {"query": ..., "suggestions":
 * [{"text": title, "handle": ...}]}}, the products whose words match the text (its last word as a
 * prefix), best match first, within collection n when given, at most count (4 unless given).
 */
final class SuggestService implements HttpHandler {

    private final Catalogue catalogue;
    private final Gson gson = new Gson();

    SuggestService(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = Http.form(exchange.getRequestURI().getRawQuery());
        String query = params.get("q");
        int count = params.containsKey("count") ? Integer.parseInt(params.get("count")) : 4;
        if (exchange.getRequestMethod().equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                query = request.has("query") ? request.get("query").getAsString() : null;
                count = request.has("suggestionCount") ? request.get("suggestionCount").getAsInt() : count;
            } catch (RuntimeException e) {
                query = null;
            }
        } else if (!exchange.getRequestMethod().equals("GET")) {
            StorefrontServer.send(exchange, 405, "application/json", "{}");
            return;
        }
        if (query == null || query.trim().isEmpty()) {
            StorefrontServer.send(exchange, 400, "application/json", "{\"error\":\"no query\"}");
            return;
        }
        List<Map<String, Object>> source = catalogue.products;
        if (params.containsKey("collection")) {
            source = new ArrayList<>();
            for (Map<String, Object> collection : catalogue.collections) {
                if (String.valueOf(collection.get("_n")).equals(params.get("collection"))) {
                    source = (List<Map<String, Object>>) collection.get("_products");
                }
            }
        }
        List<Map<String, Object>> found = Catalogue.relevant(source, query.trim() + "*");
        List<Map<String, Object>> suggestions = new ArrayList<>();
        for (Map<String, Object> product : found.subList(0, Math.min(count, found.size()))) {
            Map<String, Object> suggestion = new LinkedHashMap<>();
            suggestion.put("text", product.get("title"));
            suggestion.put("handle", product.get("handle"));
            suggestions.add(suggestion);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("query", query);
        answer.put("suggestions", suggestions);
        StorefrontServer.send(exchange, 200, "application/json", gson.toJson(answer));
    }
}
