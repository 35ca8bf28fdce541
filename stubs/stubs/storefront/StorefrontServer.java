package stubs.storefront;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLSchema;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import stubs.Http;

/**
 * A stand-in of the shop's Storefront GraphQL API (the real one cannot be had here), on the JDK's
 * HTTP server, bound to this machine's loopback address. POST /api/graphql executes the query (or
 * mutation) for real with graphql-java over the schema in stubs/stubs/storefront/schema.graphqls and
 * the data of stubs/storefront-catalogue.json; a request without the catalogue's storefront access
 * token (header X-Shopify-Storefront-Access-Token) is refused. It also serves the images of the
 * catalogue (/images/...), plain product / page / article pages and the web checkout (/checkouts/...).
 *
 * Start: {@code java -cp <classpath> stubs.storefront.StorefrontServer [port] [stubs folder]}
 * (default port 18081, folder "stubs"); tests use {@code new StorefrontServer(0, dir).start()}.
 */
public final class StorefrontServer {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    public static final int DEFAULT_PORT = 18081;
    static final String TOKEN_HEADER = "X-Shopify-Storefront-Access-Token";

    private final HttpServer server;
    private final Catalogue catalogue;
    private final Checkouts checkouts;
    private final GraphQL graphQL;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public StorefrontServer(int port, Path stubsDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        catalogue = new Catalogue(stubsDir.resolve("storefront-catalogue.json"), base);
        checkouts = new Checkouts(catalogue);
        String sdl = new String(Files.readAllBytes(stubsDir.resolve("stubs/storefront/schema.graphqls")), StandardCharsets.UTF_8);
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring());
        graphQL = GraphQL.newGraphQL(schema).build();
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "storefront-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/api/graphql", this::graphql);
        server.createContext("/images/", this::image);
        server.createContext("/checkouts/", new CheckoutPages(catalogue, checkouts));
        server.createContext("/search/", new SuggestService(catalogue));
        server.createContext("/", this::page);
    }

    public StorefrontServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The GraphQL address, as the app's storefront_url setting gives it. */
    public String getUrl() {
        return catalogue.baseUrl + "/api/graphql";
    }

    public String getAccessToken() {
        return catalogue.accessToken;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs");
        StorefrontServer server = new StorefrontServer(port, dir).start();
        System.out.println("Storefront stand-in: " + server.getUrl());
    }

    // ---- GraphQL ----

    /** Executes a query text (as the HTTP endpoint does); the answer in the GraphQL JSON form. */
    public Map<String, Object> execute(String query, Map<String, Object> variables, String operationName) {
        ExecutionInput.Builder input = ExecutionInput.newExecutionInput().query(query);
        if (variables != null) {
            input.variables(variables);
        }
        if (operationName != null) {
            input.operationName(operationName);
        }
        ExecutionResult result = graphQL.execute(input.build());
        return result.toSpecification();
    }

    private RuntimeWiring wiring() {
        TypeResolver byTypeName = env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__typename"));
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .type(TypeRuntimeWiring.newTypeWiring("Node").typeResolver(byTypeName))
                .type(TypeRuntimeWiring.newTypeWiring("DiscountApplication").typeResolver(byTypeName))
                .type(TypeRuntimeWiring.newTypeWiring("PricingValue").typeResolver(byTypeName))
                .type(TypeRuntimeWiring.newTypeWiring("QueryRoot")
                        .dataFetcher("node", env -> node(env.getArgument("id")))
                        .dataFetcher("nodes", env -> {
                            List<Object> found = new ArrayList<>();
                            for (Object id : (List<?>) env.getArgument("ids")) {
                                found.add(node((String) id));
                            }
                            return found;
                        })
                        .dataFetcher("shop", env -> catalogue.shop)
                        .dataFetcher("products", env -> Catalogue.connection(
                                catalogue.searchProducts(env.getArgument("query"), env.getArgument("sortKey")), env))
                        .dataFetcher("productRecommendations", env -> catalogue.recommendations(env.getArgument("productId")))
                        .dataFetcher("collections", env -> Catalogue.connection(
                                Catalogue.filterSort(catalogue.collections, env.getArgument("query"), env.getArgument("sortKey"), "updatedAt"), env))
                        .dataFetcher("pages", env -> Catalogue.connection(
                                Catalogue.filterSort(catalogue.pages, env.getArgument("query"), env.getArgument("sortKey"), "updatedAt"), env))
                        .dataFetcher("articles", env -> Catalogue.connection(
                                Catalogue.filterSort(catalogue.articles, env.getArgument("query"), env.getArgument("sortKey"), "publishedAt"), env))
                        .dataFetcher("customer", env -> catalogue.customerTokens.get((String) env.getArgument("customerAccessToken"))))
                .type(TypeRuntimeWiring.newTypeWiring("Product")
                        .dataFetcher("images", env -> Catalogue.connection(list(env.getSource(), "_images"), env))
                        .dataFetcher("variants", env -> Catalogue.connection(list(env.getSource(), "_variants"), env))
                        .dataFetcher("collections", env -> {
                            List<Map<String, Object>> containing = new ArrayList<>();
                            for (Map<String, Object> collection : catalogue.collections) {
                                for (Map<String, Object> member : list(collection, "_products")) {
                                    if (member == env.getSource()) {
                                        containing.add(collection);
                                        break;
                                    }
                                }
                            }
                            return Catalogue.connection(containing, env);
                        }))
                .type(TypeRuntimeWiring.newTypeWiring("ProductVariant")
                        .dataFetcher("presentmentPrices", env -> Catalogue.connection(
                                catalogue.presentmentPrices(env.getSource(), env.getArgument("presentmentCurrencies")), env)))
                .type(TypeRuntimeWiring.newTypeWiring("Collection")
                        .dataFetcher("products", env -> Catalogue.connection(
                                catalogue.collectionProducts(env.getSource(), env.getArgument("sortKey")), env)))
                .type(TypeRuntimeWiring.newTypeWiring("Blog")
                        .dataFetcher("articles", env -> Catalogue.connection(
                                Catalogue.filterSort(list(env.getSource(), "_articles"), env.getArgument("query"), env.getArgument("sortKey"), "publishedAt"), env)))
                .type(TypeRuntimeWiring.newTypeWiring("Customer")
                        .dataFetcher("addresses", env -> Catalogue.connection(list(env.getSource(), "_addresses"), env))
                        .dataFetcher("orders", env -> Catalogue.connection(
                                Catalogue.filterSort(list(env.getSource(), "_orders"), env.getArgument("query"), env.getArgument("sortKey"), "processedAt"), env)))
                .type(TypeRuntimeWiring.newTypeWiring("Order")
                        .dataFetcher("lineItems", env -> Catalogue.connection(list(env.getSource(), "_lineItems"), env)))
                .type(TypeRuntimeWiring.newTypeWiring("Checkout")
                        .dataFetcher("lineItems", env -> Catalogue.connection(list(env.getSource(), "_lineItems"), env))
                        .dataFetcher("discountApplications", env -> Catalogue.connection(list(env.getSource(), "_discountApplications"), env)));
        TypeRuntimeWiring.Builder mutation = TypeRuntimeWiring.newTypeWiring("Mutation")
                .dataFetcher("customerAccessTokenCreate", env -> {
                    Map<String, Object> input = env.getArgument("input");
                    return catalogue.createCustomerToken((String) input.get("email"), (String) input.get("password"));
                })
                .dataFetcher("checkoutCreate", env -> checkouts.create(env.getArgument("input")));
        for (String name : new String[] {"checkoutLineItemsReplace", "checkoutShippingAddressUpdateV2", "checkoutShippingLineUpdate",
                "checkoutDiscountCodeApplyV2"}) {
            DataFetcher<Object> fetcher = env -> checkouts.update(name, env);
            mutation.dataFetcher(name, fetcher);
        }
        return wiring.type(mutation).build();
    }

    /** node(id): a catalogue object or a checkout; null for an unknown id. */
    private Map<String, Object> node(String id) {
        Map<String, Object> found = catalogue.node(id);
        if (found != null) {
            return found;
        }
        Checkouts.Checkout checkout = checkouts.get(id);
        return checkout == null ? null : checkouts.view(checkout);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object source, String key) {
        Object value = ((Map<String, Object>) source).get(key);
        return value == null ? Collections.emptyList() : (List<Map<String, Object>>) value;
    }

    // ---- HTTP ----

    private void graphql(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "application/json", error("Use POST"));
                return;
            }
            String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
            if (token == null || !token.equals(catalogue.accessToken)) {
                send(exchange, 401, "application/json", error("[API] Invalid API key or access token (unrecognized login or wrong password)"));
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String query;
            Map<String, Object> variables = null;
            String operationName = null;
            if (contentType != null && contentType.startsWith("application/graphql")) {
                query = body;
            } else {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                query = request.get("query").getAsString();
                if (request.has("variables") && request.get("variables").isJsonObject()) {
                    variables = gson.fromJson(request.get("variables"), new TypeToken<Map<String, Object>>() { }.getType());
                }
                if (request.has("operationName") && !request.get("operationName").isJsonNull()) {
                    operationName = request.get("operationName").getAsString();
                }
            }
            send(exchange, 200, "application/json", gson.toJson(execute(query, variables, operationName)));
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", error("Bad request: " + e.getMessage()));
        }
    }

    private String error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        return gson.toJson(Collections.singletonMap("errors", Collections.singletonList(error)));
    }

    /** A square PNG in a colour of its own for every image path of the catalogue. */
    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, (x / 25 + y / 25) % 2 == 0 ? color.getRGB() : color.darker().getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        Http.send(exchange, 200, "image/png", out.toByteArray());
    }

    /** Plain web pages of products, pages and articles (their onlineStoreUrl). */
    private void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Map<String, Object> found = null;
        if (parts.length == 3 && parts[1].equals("products")) {
            found = Catalogue.byHandle(catalogue.products, parts[2]);
        } else if (parts.length == 3 && parts[1].equals("pages")) {
            found = Catalogue.byHandle(catalogue.pages, parts[2]);
        } else if (parts.length == 4 && parts[1].equals("blogs")) {
            Map<String, Object> blog = Catalogue.byHandle(catalogue.blogs, parts[2]);
            found = blog == null ? null : Catalogue.byHandle(list(blog, "_articles"), parts[3]);
        }
        if (found == null) {
            send(exchange, 404, "text/html; charset=utf-8", CheckoutPages.html("Not found", "<p>Not found</p>"));
            return;
        }
        Object body = found.containsKey("descriptionHtml") ? found.get("descriptionHtml")
                : found.containsKey("contentHtml") ? found.get("contentHtml") : found.get("body");
        send(exchange, 200, "text/html; charset=utf-8",
                CheckoutPages.html((String) found.get("title"), "<h1>" + CheckoutPages.escape((String) found.get("title")) + "</h1>" + body));
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        Http.send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }
}
