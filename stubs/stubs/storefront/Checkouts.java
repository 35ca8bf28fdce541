package stubs.storefront;

import graphql.schema.DataFetchingEnvironment;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A stand-in for the shop's checkouts (Storefront checkout mutations and the web checkout): a
 * checkout holds line items, email, address, shipping line or pickup, discount code and currency;
 * its prices (line subtotal, discount, subtotal, shipping, taxes, total, shipping rates) are
 * computed from the catalogue each time it is read. The web checkout pages are in CheckoutPages.
 */
final class Checkouts {

    static final class Checkout {
        final int n;
        final String token;
        final List<Object[]> lines = new ArrayList<>();
        String currency;
        String email;
        Map<String, Object> address;
        String shippingHandle;
        String pickupHandle;
        String discountCode;
        String note;
        List<Map<String, Object>> attributes = new ArrayList<>();
        String completedAt;

        Checkout(int n) {
            this.n = n;
            this.token = UUID.randomUUID().toString().replace("-", "");
        }
    }

    private final Catalogue catalogue;
    private final Map<String, Checkout> byId = new ConcurrentHashMap<>();
    final Map<String, Checkout> byToken = new ConcurrentHashMap<>();
    private int next = 1;

    Checkouts(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    Checkout get(String id) {
        return id == null ? null : byId.get(id);
    }

    // ---- mutations ----

    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> create(Map<String, Object> input) {
        List<Map<String, Object>> errors = new ArrayList<>();
        Checkout checkout = new Checkout(next++);
        checkout.currency = catalogue.currency;
        checkout.email = (String) input.get("email");
        checkout.note = (String) input.get("note");
        if (input.get("customAttributes") != null) {
            checkout.attributes = (List<Map<String, Object>>) input.get("customAttributes");
        }
        if (input.get("shippingAddress") != null) {
            checkout.address = (Map<String, Object>) input.get("shippingAddress");
        }
        if (!setLines(checkout, (List<Map<String, Object>>) input.get("lineItems"), errors, "input")) {
            return payload(null, errors, "checkoutUserErrors");
        }
        byId.put(Catalogue.gid("Checkout", checkout.n), checkout);
        byToken.put(checkout.token, checkout);
        return payload(checkout, errors, "checkoutUserErrors");
    }

    /** The mutations that change one checkout; unknown or completed checkouts give a user error. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> update(String mutation, DataFetchingEnvironment env) {
        String errorsKey = mutation.equals("checkoutLineItemsReplace") ? "userErrors" : "checkoutUserErrors";
        List<Map<String, Object>> errors = new ArrayList<>();
        Checkout checkout = get(env.getArgument("checkoutId"));
        if (checkout == null) {
            errors.add(error("INVALID", "Checkout does not exist", "checkoutId"));
            return payload(null, errors, errorsKey);
        }
        if (checkout.completedAt != null) {
            errors.add(error("ALREADY_COMPLETED", "Checkout is already completed.", "checkoutId"));
            return payload(checkout, errors, errorsKey);
        }
        switch (mutation) {
            case "checkoutLineItemsReplace":
                setLines(checkout, env.getArgument("lineItems"), errors, "lineItems");
                break;
            case "checkoutShippingAddressUpdateV2": {
                Map<String, Object> address = env.getArgument("shippingAddress");
                if (empty(address.get("address1")) || empty(address.get("city")) || empty(address.get("country"))) {
                    errors.add(error("BLANK", "Address is incomplete", "shippingAddress"));
                } else {
                    checkout.address = address;
                    checkout.pickupHandle = null;
                }
                break;
            }
            case "checkoutShippingLineUpdate": {
                String handle = env.getArgument("shippingRateHandle");
                if (checkout.address == null) {
                    errors.add(error("INVALID", "Shipping address is required", "checkoutId"));
                } else if (rate(handle) == null) {
                    errors.add(error("SHIPPING_RATE_EXPIRED", "Shipping rate is not available", "shippingRateHandle"));
                } else {
                    checkout.shippingHandle = handle;
                    checkout.pickupHandle = null;
                }
                break;
            }
            case "checkoutDiscountCodeApplyV2": {
                String code = env.getArgument("discountCode");
                if (discount(code) == null) {
                    errors.add(error("DISCOUNT_NOT_FOUND", "Discount code is not valid", "discountCode"));
                } else {
                    checkout.discountCode = code;
                }
                break;
            }
            default:
                throw new IllegalArgumentException(mutation);
        }
        return payload(checkout, errors, errorsKey);
    }

    private boolean setLines(Checkout checkout, List<Map<String, Object>> items, List<Map<String, Object>> errors, String field) {
        List<Object[]> lines = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                Map<String, Object> item = items.get(i);
                Map<String, Object> variant = catalogue.node((String) item.get("variantId"));
                int quantity = Catalogue.number(item.get("quantity"));
                if (variant == null || !"ProductVariant".equals(variant.get("__typename"))) {
                    errors.add(error("INVALID", "Variant is invalid", field, "lineItems", String.valueOf(i), "variantId"));
                } else if (quantity < 1) {
                    errors.add(error("LESS_THAN", "Quantity must be at least 1", field, "lineItems", String.valueOf(i), "quantity"));
                } else if (quantity > (Integer) variant.get("quantityAvailable")) {
                    errors.add(error("NOT_ENOUGH_IN_STOCK", "Not enough items available. Only " + variant.get("quantityAvailable")
                            + " left.", field, "lineItems", String.valueOf(i), "quantity"));
                } else {
                    lines.add(new Object[] {variant, quantity});
                }
            }
        }
        if (!errors.isEmpty()) {
            return false;
        }
        checkout.lines.clear();
        checkout.lines.addAll(lines);
        return true;
    }

    /** The web checkout's last step: the order is placed unpaid (payment is not served here). */
    synchronized void complete(Checkout checkout) {
        if (checkout.completedAt == null) {
            checkout.completedAt = Instant.now().toString();
        }
    }

    // ---- the checkout as the schema reads it ----

    @SuppressWarnings("unchecked")
    Map<String, Object> view(Checkout checkout) {
        String currency = checkout.currency;
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("__typename", "Checkout");
        view.put("id", Catalogue.gid("Checkout", checkout.n));
        view.put("webUrl", catalogue.baseUrl + "/checkouts/" + checkout.token);
        view.put("email", checkout.email);
        view.put("note", checkout.note);
        view.put("ready", true);
        view.put("taxesIncluded", catalogue.taxesIncluded);
        view.put("currencyCode", currency);
        view.put("customAttributes", checkout.attributes);
        List<Map<String, Object>> lineItems = new ArrayList<>();
        double lines = 0;
        boolean requiresShipping = false;
        for (int i = 0; i < checkout.lines.size(); i++) {
            Map<String, Object> variant = (Map<String, Object>) checkout.lines.get(i)[0];
            int quantity = (Integer) checkout.lines.get(i)[1];
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("__typename", "CheckoutLineItem");
            line.put("id", Catalogue.gid("CheckoutLineItem", checkout.n * 1000 + i + 1));
            line.put("title", ((Map<String, Object>) variant.get("product")).get("title"));
            line.put("quantity", quantity);
            line.put("variant", variant);
            lineItems.add(line);
            lines += Catalogue.round(catalogue.price(variant, currency) * quantity);
            requiresShipping |= Boolean.TRUE.equals(variant.get("requiresShipping"));
        }
        view.put("_lineItems", lineItems);
        view.put("requiresShipping", requiresShipping);
        double discount = 0;
        List<Map<String, Object>> discounts = new ArrayList<>();
        Map<String, Object> code = discount(checkout.discountCode);
        if (code != null) {
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("__typename", "DiscountCodeApplication");
            application.put("allocationMethod", "ACROSS");
            application.put("targetSelection", "ALL");
            application.put("targetType", "LINE_ITEM");
            application.put("applicable", true);
            application.put("code", checkout.discountCode);
            if (code.get("percentage") != null) {
                double percentage = ((Number) code.get("percentage")).doubleValue();
                discount = Catalogue.round(lines * percentage / 100.0);
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("__typename", "PricingPercentageValue");
                value.put("percentage", percentage);
                application.put("value", value);
            } else {
                double amount = catalogue.convert(Double.parseDouble((String) code.get("amount")), currency);
                discount = Math.min(lines, amount);
                application.put("value", Catalogue.money(amount, currency));
            }
            discounts.add(application);
        }
        view.put("_discountApplications", discounts);
        double subtotal = Catalogue.round(lines - discount);
        double shipping = 0;
        Map<String, Object> shippingLine = null;
        if (checkout.pickupHandle != null) {
            shippingLine = new LinkedHashMap<>();
            shippingLine.put("handle", "pickup-" + checkout.pickupHandle);
            shippingLine.put("title", "Pickup: " + pickupTitle(checkout.pickupHandle));
            shippingLine.put("priceV2", Catalogue.money(0, currency));
        } else if (checkout.shippingHandle != null) {
            shipping = catalogue.shippingPrice(checkout.shippingHandle, currency);
            shippingLine = shippingRate(rate(checkout.shippingHandle), currency);
        }
        view.put("shippingLine", shippingLine);
        Map<String, Object> rates = new LinkedHashMap<>();
        if (checkout.address != null) {
            List<Map<String, Object>> available = new ArrayList<>();
            for (Map<String, Object> rate : (List<Map<String, Object>>) catalogue.data.get("shippingRates")) {
                available.add(shippingRate(rate, currency));
            }
            rates.put("ready", true);
            rates.put("shippingRates", available);
        } else {
            rates.put("ready", false);
            rates.put("shippingRates", null);
        }
        view.put("availableShippingRates", rates);
        Map<String, Object> address = checkout.address == null ? null : catalogue.address(checkout.address);
        if (address != null) {
            // a checkout's address is a node of its own, numbered after the checkout
            address.put("id", Catalogue.gid("MailingAddress", 1000 + checkout.n));
        }
        view.put("shippingAddress", address);
        double tax = catalogue.tax(subtotal, shipping);
        double total = catalogue.taxesIncluded ? subtotal + shipping : subtotal + shipping + tax;
        view.put("lineItemsSubtotalPrice", Catalogue.money(lines, currency));
        view.put("subtotalPriceV2", Catalogue.money(subtotal, currency));
        view.put("totalTaxV2", Catalogue.money(tax, currency));
        view.put("totalPriceV2", Catalogue.money(total, currency));
        view.put("paymentDueV2", Catalogue.money(total, currency));
        view.put("appliedGiftCards", new ArrayList<>());
        view.put("completedAt", checkout.completedAt);
        return view;
    }

    private Map<String, Object> shippingRate(Map<String, Object> rate, String currency) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("handle", rate.get("handle"));
        view.put("title", rate.get("title"));
        view.put("priceV2", Catalogue.money(catalogue.convert(Double.parseDouble((String) rate.get("price")), currency), currency));
        return view;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> rate(String handle) {
        for (Map<String, Object> rate : (List<Map<String, Object>>) catalogue.data.get("shippingRates")) {
            if (rate.get("handle").equals(handle)) {
                return rate;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    String pickupTitle(String handle) {
        for (Map<String, Object> location : (List<Map<String, Object>>) catalogue.data.get("pickupLocations")) {
            if (location.get("handle").equals(handle)) {
                return (String) location.get("title");
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> discount(String code) {
        if (code == null) {
            return null;
        }
        for (Map<String, Object> discount : (List<Map<String, Object>>) catalogue.data.get("discountCodes")) {
            if (((String) discount.get("code")).equalsIgnoreCase(code)) {
                return discount;
            }
        }
        return null;
    }

    private Map<String, Object> payload(Checkout checkout, List<Map<String, Object>> errors, String errorsKey) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("checkout", checkout == null ? null : view(checkout));
        payload.put(errorsKey, errors);
        return payload;
    }

    private static Map<String, Object> error(String code, String message, String... field) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("field", List.of(field));
        error.put("message", message);
        return error;
    }

    private static boolean empty(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }
}
