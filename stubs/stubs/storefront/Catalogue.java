package stubs.storefront;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import graphql.schema.DataFetchingEnvironment;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the shop's data behind the Storefront GraphQL API: reads the catalogue data file
 * (stubs/storefront-catalogue.json) into the objects that the schema's fields read (maps keyed by
 * field name), and answers the fields that take arguments: nodes by global id, connections with
 * paging (first/after/last/before, pageInfo), sort keys, reverse and the search query.
 */
final class Catalogue {

    final Map<String, Object> data;
    final String accessToken;
    final String currency;
    final Map<String, Double> rates = new HashMap<>();
    final double taxRate;
    final boolean taxesIncluded;
    final String baseUrl;

    final Map<String, Object> shop = new LinkedHashMap<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    final List<Map<String, Object>> collections = new ArrayList<>();
    final List<Map<String, Object>> pages = new ArrayList<>();
    final List<Map<String, Object>> blogs = new ArrayList<>();
    final List<Map<String, Object>> articles = new ArrayList<>();
    final List<Map<String, Object>> customers = new ArrayList<>();
    /** Every object with a global id, by that id. */
    final Map<String, Map<String, Object>> nodes = new HashMap<>();
    final Map<Integer, Map<String, Object>> variants = new HashMap<>();
    final Map<String, Map<String, Object>> customerTokens = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    Catalogue(Path file, String baseUrl) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
        }
        this.baseUrl = baseUrl;
        Map<String, Object> shopData = (Map<String, Object>) data.get("shop");
        accessToken = (String) data.get("storefrontAccessToken");
        currency = (String) shopData.get("currencyCode");
        for (Map.Entry<String, Object> rate : ((Map<String, Object>) shopData.get("exchangeRates")).entrySet()) {
            rates.put(rate.getKey(), ((Number) rate.getValue()).doubleValue());
        }
        taxRate = ((Number) data.get("taxRate")).doubleValue();
        taxesIncluded = Boolean.TRUE.equals(data.get("taxesIncluded"));
        readShop(shopData);
        for (Map<String, Object> p : (List<Map<String, Object>>) data.get("products")) {
            readProduct(p);
        }
        for (Map<String, Object> c : (List<Map<String, Object>>) data.get("collections")) {
            readCollection(c);
        }
        for (Map<String, Object> p : (List<Map<String, Object>>) data.get("pages")) {
            Map<String, Object> page = node("Page", p);
            copy(p, page, "title", "handle", "body", "createdAt", "updatedAt");
            page.put("onlineStoreUrl", baseUrl + "/pages/" + p.get("handle"));
            pages.add(page);
        }
        for (Map<String, Object> b : (List<Map<String, Object>>) data.get("blogs")) {
            readBlog(b);
        }
        for (Map<String, Object> c : (List<Map<String, Object>>) data.get("customers")) {
            readCustomer(c);
        }
    }

    // ---- global ids ----

    static String gid(String type, Object n) {
        String id = "gid://shopify/" + type + "/" + number(n);
        return Base64.getEncoder().encodeToString(id.getBytes(StandardCharsets.UTF_8));
    }

    /** The object of a global id; null when the id is unknown or not one. */
    Map<String, Object> node(String id) {
        return id == null ? null : nodes.get(id);
    }

    /** "gid://shopify/Type/n" of a global id, or null. */
    static String decode(String id) {
        try {
            return new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Map<String, Object> node(String type, Map<String, Object> source) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("__typename", type);
        node.put("id", gid(type, source.get("n")));
        node.put("_n", number(source.get("n")));
        nodes.put((String) node.get("id"), node);
        return node;
    }

    // ---- reading the data file ----

    @SuppressWarnings("unchecked")
    private void readShop(Map<String, Object> s) {
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("currencyCode", s.get("currencyCode"));
        payment.put("enabledPresentmentCurrencies", s.get("enabledPresentmentCurrencies"));
        shop.put("paymentSettings", payment);
    }

    @SuppressWarnings("unchecked")
    private void readProduct(Map<String, Object> p) {
        Map<String, Object> product = node("Product", p);
        copy(p, product, "title", "handle", "description", "descriptionHtml", "productType", "vendor", "tags", "createdAt",
                "updatedAt", "publishedAt");
        product.put("onlineStoreUrl", baseUrl + "/products/" + p.get("handle"));
        product.put("_sales", number(p.get("sales")));
        product.put("_recommendations", p.get("recommendations"));
        List<Map<String, Object>> options = new ArrayList<>();
        int optionN = 1;
        for (Map<String, Object> o : (List<Map<String, Object>>) p.get("options")) {
            Map<String, Object> source = new HashMap<>(o);
            source.put("n", number(p.get("n")) * 100 + optionN++);
            Map<String, Object> option = node("ProductOption", source);
            copy(o, option, "name", "values");
            options.add(option);
        }
        product.put("options", options);
        Map<Integer, Map<String, Object>> images = new LinkedHashMap<>();
        for (Map<String, Object> i : (List<Map<String, Object>>) p.get("images")) {
            Map<String, Object> image = image(i);
            images.put(number(i.get("n")), image);
        }
        product.put("_images", new ArrayList<>(images.values()));
        List<Map<String, Object>> productVariants = new ArrayList<>();
        boolean available = false;
        double min = Double.MAX_VALUE;
        double max = 0;
        for (Map<String, Object> v : (List<Map<String, Object>>) p.get("variants")) {
            Map<String, Object> variant = node("ProductVariant", v);
            copy(v, variant, "title", "sku", "weight", "requiresShipping", "selectedOptions");
            int quantity = number(v.get("quantity"));
            variant.put("quantityAvailable", quantity);
            variant.put("availableForSale", quantity > 0);
            double price = Double.parseDouble((String) v.get("price"));
            String compareAt = (String) v.get("compareAtPrice");
            variant.put("price", v.get("price"));
            variant.put("compareAtPrice", compareAt);
            variant.put("priceV2", money(price, currency));
            variant.put("compareAtPriceV2", compareAt == null ? null : money(Double.parseDouble(compareAt), currency));
            variant.put("image", v.get("image") == null ? null : images.get(number(v.get("image"))));
            variant.put("product", product);
            variant.put("_price", price);
            variant.put("_presentment", v.get("presentmentPrices"));
            variants.put(number(v.get("n")), variant);
            productVariants.add(variant);
            available |= quantity > 0;
            min = Math.min(min, price);
            max = Math.max(max, price);
        }
        product.put("_variants", productVariants);
        product.put("availableForSale", available);
        product.put("_price", min);
        product.put("priceRange", range(min, max));
        products.add(product);
    }

    private Map<String, Object> range(double min, double max) {
        Map<String, Object> range = new LinkedHashMap<>();
        range.put("minVariantPrice", money(min, currency));
        range.put("maxVariantPrice", money(max, currency));
        return range;
    }

    private Map<String, Object> image(Map<String, Object> i) {
        if (i == null) {
            return null;
        }
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", gid("ProductImage", i.get("n")));
        String src = baseUrl + i.get("src");
        image.put("originalSrc", src);
        image.put("src", src);
        image.put("url", src);
        image.put("altText", i.get("altText"));
        image.put("width", number(i.get("width")));
        image.put("height", number(i.get("height")));
        return image;
    }

    @SuppressWarnings("unchecked")
    private void readCollection(Map<String, Object> c) {
        Map<String, Object> collection = node("Collection", c);
        copy(c, collection, "title", "handle", "description", "updatedAt");
        collection.put("descriptionHtml", "<p>" + c.get("description") + "</p>");
        collection.put("image", image((Map<String, Object>) c.get("image")));
        collection.put("_sortOrder", c.get("sortOrder"));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Object n : (List<Object>) c.get("products")) {
            members.add(product(number(n)));
        }
        collection.put("_products", members);
        collections.add(collection);
    }

    @SuppressWarnings("unchecked")
    private void readBlog(Map<String, Object> b) {
        Map<String, Object> blog = node("Blog", b);
        copy(b, blog, "title", "handle");
        List<Map<String, Object>> blogArticles = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) b.get("articles")) {
            Map<String, Object> article = node("Article", a);
            copy(a, article, "title", "handle", "contentHtml", "excerpt", "publishedAt", "tags");
            article.put("content", stripTags((String) a.get("contentHtml")));
            article.put("excerptHtml", a.get("excerpt") == null ? null : "<p>" + a.get("excerpt") + "</p>");
            article.put("image", image((Map<String, Object>) a.get("image")));
            Map<String, Object> author = new LinkedHashMap<>();
            author.put("name", a.get("author"));
            article.put("authorV2", author);
            article.put("blog", blog);
            article.put("onlineStoreUrl", baseUrl + "/blogs/" + b.get("handle") + "/" + a.get("handle"));
            blogArticles.add(article);
            articles.add(article);
        }
        blog.put("_articles", blogArticles);
        blogs.add(blog);
    }

    @SuppressWarnings("unchecked")
    private void readCustomer(Map<String, Object> c) {
        Map<String, Object> customer = node("Customer", c);
        nodes.remove(customer.get("id"));
        copy(c, customer, "email", "firstName", "lastName", "phone", "createdAt");
        customer.put("_password", c.get("password"));
        List<Map<String, Object>> addresses = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) c.get("addresses")) {
            Map<String, Object> address = address(a);
            address.putAll(node("MailingAddress", a));
            nodes.put((String) address.get("id"), address);
            addresses.add(address);
            if (Objects.equals(number(a.get("n")), number(c.get("defaultAddress")))) {
                customer.put("defaultAddress", address);
            }
        }
        customer.put("_addresses", addresses);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> o : (List<Map<String, Object>>) c.get("orders")) {
            Map<String, Object> order = node("Order", o);
            order.put("orderNumber", number(o.get("orderNumber")));
            order.put("name", "#" + number(o.get("orderNumber")));
            copy(o, order, "processedAt", "financialStatus", "fulfillmentStatus");
            order.put("email", c.get("email"));
            order.put("phone", c.get("phone"));
            order.put("currencyCode", currency);
            order.put("shippingAddress", customer.get("defaultAddress"));
            List<Map<String, Object>> lines = new ArrayList<>();
            double subtotal = 0;
            for (Map<String, Object> l : (List<Map<String, Object>>) o.get("lineItems")) {
                Map<String, Object> variant = variants.get(number(l.get("variant")));
                int quantity = number(l.get("quantity"));
                double total = round((Double) variant.get("_price") * quantity);
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("title", ((Map<String, Object>) variant.get("product")).get("title"));
                line.put("quantity", quantity);
                line.put("variant", variant);
                line.put("originalTotalPrice", money(total, currency));
                lines.add(line);
                subtotal += total;
            }
            double shipping = shippingPrice((String) o.get("shippingRate"), currency);
            double tax = tax(subtotal, shipping);
            order.put("_lineItems", lines);
            order.put("subtotalPriceV2", money(subtotal, currency));
            order.put("totalTaxV2", money(tax, currency));
            order.put("totalPriceV2", money(taxesIncluded ? subtotal + shipping : subtotal + shipping + tax, currency));
            order.put("_total", taxesIncluded ? subtotal + shipping : subtotal + shipping + tax);
            orders.add(order);
        }
        customer.put("_orders", orders);
        customers.add(customer);
    }

    Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("__typename", "MailingAddress");
        copy(a, address, "firstName", "lastName", "company", "address1", "address2", "city", "province", "provinceCode",
                "country", "countryCodeV2", "zip", "phone");
        address.put("name", join(" ", a.get("firstName"), a.get("lastName")));
        address.put("formattedArea", join(", ", a.get("city"), a.get("province"), a.get("country")));
        return address;
    }

    // ---- prices ----

    static double round(double amount) {
        return Math.round(amount * 100.0) / 100.0;
    }

    static Map<String, Object> money(double amount, String currencyCode) {
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("__typename", "MoneyV2");
        money.put("amount", String.format(Locale.ROOT, "%.2f", round(amount)));
        money.put("currencyCode", currencyCode);
        return money;
    }

    /** An amount of the shop currency in another currency. */
    double convert(double amount, String currencyCode) {
        if (currencyCode == null || currencyCode.equals(currency)) {
            return amount;
        }
        Double rate = rates.get(currencyCode);
        if (rate == null) {
            throw new IllegalArgumentException("Currency not enabled: " + currencyCode);
        }
        return round(amount * rate);
    }

    /** A variant's unit price in a currency: its presentment price, else converted. */
    @SuppressWarnings("unchecked")
    double price(Map<String, Object> variant, String currencyCode) {
        double price = (Double) variant.get("_price");
        if (currencyCode == null || currencyCode.equals(currency)) {
            return price;
        }
        Map<String, Map<String, Object>> presentment = (Map<String, Map<String, Object>>) variant.get("_presentment");
        if (presentment != null && presentment.get(currencyCode) != null) {
            return Double.parseDouble((String) presentment.get(currencyCode).get("price"));
        }
        return convert(price, currencyCode);
    }

    @SuppressWarnings("unchecked")
    double shippingPrice(String handle, String currencyCode) {
        for (Map<String, Object> rate : (List<Map<String, Object>>) data.get("shippingRates")) {
            if (rate.get("handle").equals(handle)) {
                return convert(Double.parseDouble((String) rate.get("price")), currencyCode);
            }
        }
        return 0;
    }

    double tax(double subtotal, double shipping) {
        double taxable = subtotal + shipping;
        return round(taxesIncluded ? taxable - taxable / (1 + taxRate) : taxable * taxRate);
    }

    // ---- fields with arguments ----

    Map<String, Object> product(int n) {
        for (Map<String, Object> product : products) {
            if (product.get("_n").equals(n)) {
                return product;
            }
        }
        throw new IllegalStateException("No product " + n + " in the catalogue");
    }

    static Map<String, Object> byHandle(List<Map<String, Object>> items, String handle) {
        for (Map<String, Object> item : items) {
            if (item.get("handle").equals(handle)) {
                return item;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> recommendations(String productId) {
        Map<String, Object> product = node(productId);
        if (product == null || !"Product".equals(product.get("__typename"))) {
            return null;
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Object n : (List<Object>) product.get("_recommendations")) {
            result.add(product(number(n)));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> presentmentPrices(Map<String, Object> variant, List<String> currencies) {
        if (currencies == null || currencies.isEmpty()) {
            currencies = (List<String>) ((Map<String, Object>) shop.get("paymentSettings")).get("enabledPresentmentCurrencies");
        }
        List<Map<String, Object>> pairs = new ArrayList<>();
        String compareAt = (String) variant.get("compareAtPrice");
        for (String code : currencies) {
            Map<String, Object> pair = new LinkedHashMap<>();
            pair.put("price", money(price(variant, code), code));
            if (compareAt == null) {
                pair.put("compareAtPrice", null);
            } else if (code.equals(currency)) {
                pair.put("compareAtPrice", money(Double.parseDouble(compareAt), code));
            } else {
                Map<String, Map<String, Object>> presentment = (Map<String, Map<String, Object>>) variant.get("_presentment");
                Map<String, Object> given = presentment == null ? null : presentment.get(code);
                pair.put("compareAtPrice", money(given != null && given.get("compareAtPrice") != null
                        ? Double.parseDouble((String) given.get("compareAtPrice"))
                        : convert(Double.parseDouble(compareAt), code), code));
            }
            pairs.add(pair);
        }
        return pairs;
    }

    /** QueryRoot.products: searched, sorted (ProductSortKeys) and reversed. */
    List<Map<String, Object>> searchProducts(String query, String sortKey) {
        List<Map<String, Object>> result = relevant(products, query);
        if (!"RELEVANCE".equals(sortKey) || query == null || query.trim().isEmpty()) {
            result.sort(productOrder(sortKey));
        }
        return result;
    }

    /** The items that match the query, best match first, then by number. */
    static List<Map<String, Object>> relevant(List<Map<String, Object>> items, String query) {
        List<Map<String, Object>> result = new ArrayList<>();
        Map<Map<String, Object>, Integer> scores = new IdentityHashMap<>();
        for (Map<String, Object> item : items) {
            int score = Search.score(item, query);
            if (score > 0) {
                result.add(item);
                scores.put(item, score);
            }
        }
        result.sort(Comparator.comparing((Map<String, Object> p) -> -scores.get(p)).thenComparing(p -> (Integer) p.get("_n")));
        return result;
    }

    /** Collection.products, by ProductCollectionSortKeys; COLLECTION_DEFAULT is the collection's own order. */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> collectionProducts(Map<String, Object> collection, String sortKey) {
        List<Map<String, Object>> result = new ArrayList<>((List<Map<String, Object>>) collection.get("_products"));
        if (sortKey == null || "COLLECTION_DEFAULT".equals(sortKey)) {
            String order = (String) collection.get("_sortOrder");
            switch (order) {
                case "BEST_SELLING":
                    sortKey = "BEST_SELLING";
                    break;
                case "ALPHA_ASC":
                    sortKey = "TITLE";
                    break;
                case "ALPHA_DESC":
                    result.sort(productOrder("TITLE").reversed());
                    return result;
                case "PRICE_ASC":
                    sortKey = "PRICE";
                    break;
                case "PRICE_DESC":
                    result.sort(productOrder("PRICE").reversed());
                    return result;
                case "CREATED":
                    sortKey = "CREATED";
                    break;
                case "CREATED_DESC":
                    result.sort(productOrder("CREATED").reversed());
                    return result;
                default:
                    sortKey = "MANUAL";
            }
        }
        if (!"MANUAL".equals(sortKey) && !"RELEVANCE".equals(sortKey)) {
            result.sort(productOrder(sortKey));
        }
        return result;
    }

    private static Comparator<Map<String, Object>> productOrder(String sortKey) {
        Comparator<Map<String, Object>> byId = Comparator.comparing(p -> (Integer) p.get("_n"));
        if (sortKey == null) {
            return byId;
        }
        switch (sortKey) {
            case "TITLE":
                return Comparator.comparing((Map<String, Object> p) -> ((String) p.get("title")).toLowerCase(Locale.ROOT)).thenComparing(byId);
            case "PRODUCT_TYPE":
                return Comparator.comparing((Map<String, Object> p) -> (String) p.get("productType")).thenComparing(byId);
            case "VENDOR":
                return Comparator.comparing((Map<String, Object> p) -> (String) p.get("vendor")).thenComparing(byId);
            case "UPDATED_AT":
                return Comparator.comparing((Map<String, Object> p) -> (String) p.get("updatedAt")).thenComparing(byId);
            case "CREATED_AT":
            case "CREATED":
                return Comparator.comparing((Map<String, Object> p) -> (String) p.get("createdAt")).thenComparing(byId);
            case "BEST_SELLING":
                return Comparator.comparing((Map<String, Object> p) -> -(Integer) p.get("_sales")).thenComparing(byId);
            case "PRICE":
                return Comparator.comparing((Map<String, Object> p) -> (Double) p.get("_price")).thenComparing(byId);
            default:
                return byId;
        }
    }

    /** Items whose title (or plain text) matches the query, ordered by a key of their own. */
    static List<Map<String, Object>> filterSort(List<Map<String, Object>> items, String query, String sortKey, String dateKey) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (Search.score(item, query) > 0) {
                result.add(item);
            }
        }
        Comparator<Map<String, Object>> byId = Comparator.comparing(p -> (Integer) p.get("_n"));
        if ("TITLE".equals(sortKey)) {
            result.sort(Comparator.comparing((Map<String, Object> p) -> ((String) p.get("title")).toLowerCase(Locale.ROOT)).thenComparing(byId));
        } else if (("UPDATED_AT".equals(sortKey) || "PUBLISHED_AT".equals(sortKey) || "PROCESSED_AT".equals(sortKey)) && dateKey != null) {
            result.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get(dateKey))).thenComparing(byId));
        } else if ("TOTAL_PRICE".equals(sortKey)) {
            result.sort(Comparator.comparing((Map<String, Object> p) -> (Double) p.get("_total")).thenComparing(byId));
        } else {
            result.sort(byId);
        }
        return result;
    }

    /**
     * One page of a connection: the items (reversed when asked), cut by after (cursors are
     * positions) and first, as edges with cursors and a pageInfo.
     */
    static Map<String, Object> connection(List<? extends Map<String, Object>> items, DataFetchingEnvironment env) {
        List<Map<String, Object>> list = new ArrayList<>(items);
        if (Boolean.TRUE.equals(env.getArgument("reverse"))) {
            Collections.reverse(list);
        }
        int from = 0;
        int to = list.size();
        String after = env.getArgument("after");
        if (after != null) {
            from = Math.min(to, position(after) + 1);
        }
        Integer first = env.getArgument("first");
        if (first != null) {
            if (first < 0) {
                throw new IllegalArgumentException("first must be at least 0");
            }
            to = Math.min(to, from + first);
        }
        List<Map<String, Object>> edges = new ArrayList<>();
        for (int i = from; i < to; i++) {
            Map<String, Object> edge = new LinkedHashMap<>();
            edge.put("cursor", cursor(i));
            edge.put("node", list.get(i));
            edges.add(edge);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("hasNextPage", to < list.size());
        pageInfo.put("hasPreviousPage", from > 0);
        Map<String, Object> connection = new LinkedHashMap<>();
        connection.put("edges", edges);
        connection.put("pageInfo", pageInfo);
        return connection;
    }

    static String cursor(int position) {
        return Base64.getEncoder().encodeToString(("position:" + position).getBytes(StandardCharsets.UTF_8));
    }

    static int position(String cursor) {
        String text = decode(cursor);
        if (text == null || !text.startsWith("position:")) {
            throw new IllegalArgumentException("Invalid cursor: " + cursor);
        }
        return Integer.parseInt(text.substring("position:".length()));
    }

    // ---- customers ----

    /** customerAccessTokenCreate: a new token for the right email and password. */
    Map<String, Object> createCustomerToken(String email, String password) {
        Map<String, Object> payload = new LinkedHashMap<>();
        List<Map<String, Object>> errors = new ArrayList<>();
        for (Map<String, Object> customer : customers) {
            if (customer.get("email").equals(email) && customer.get("_password").equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                customerTokens.put(token, customer);
                Map<String, Object> accessToken = new LinkedHashMap<>();
                accessToken.put("accessToken", token);
                accessToken.put("expiresAt", Instant.now().plus(Duration.ofDays(30)).toString());
                payload.put("customerAccessToken", accessToken);
                payload.put("customerUserErrors", errors);
                return payload;
            }
        }
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", "UNIDENTIFIED_CUSTOMER");
        error.put("field", null);
        error.put("message", "Unidentified customer");
        errors.add(error);
        payload.put("customerAccessToken", null);
        payload.put("customerUserErrors", errors);
        return payload;
    }

    // ---- helpers ----

    static int number(Object n) {
        return n instanceof Number ? ((Number) n).intValue() : Integer.parseInt(String.valueOf(n));
    }

    private static void copy(Map<String, Object> from, Map<String, Object> to, String... keys) {
        for (String key : keys) {
            to.put(key, from.get(key));
        }
    }

    private static String join(String separator, Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (part != null && !part.toString().isEmpty()) {
                if (text.length() > 0) {
                    text.append(separator);
                }
                text.append(part);
            }
        }
        return text.toString();
    }

    static String stripTags(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }
}
