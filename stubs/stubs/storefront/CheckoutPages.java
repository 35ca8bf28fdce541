package stubs.storefront;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.Http;

/**
 * A stand-in of the shop's web checkout (the checkout's webUrl): plain HTML pages for the steps
 * ?step=contact_information (email, address, delivery by shipping #checkout_id_delivery-shipping or
 * pickup #checkout_id_delivery-pickup with the inputs checkout[pick_up_in_store][handle]),
 * ?step=shipping_method (checkout[shipping_rate][id]) and ?step=payment_method, each sent with
 * #continue_button; the forms post back here and change the checkout. The last step places the
 * order unpaid (payment is not served here) and shows /checkouts/TOKEN/thank_you.
 */
final class CheckoutPages implements HttpHandler {

    private final Catalogue catalogue;
    private final Checkouts checkouts;

    CheckoutPages(Catalogue catalogue, Checkouts checkouts) {
        this.catalogue = catalogue;
        this.checkouts = checkouts;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        Checkouts.Checkout checkout = parts.length >= 3 ? checkouts.byToken.get(parts[2]) : null;
        if (checkout == null) {
            StorefrontServer.send(exchange, 404, "text/html; charset=utf-8", html("Not found", "<p>This checkout does not exist.</p>"));
            return;
        }
        String self = "/checkouts/" + checkout.token;
        if (parts.length == 4 && parts[3].equals("thank_you")) {
            page(exchange, "Thank you", thankYou(checkout));
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = Http.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            redirect(exchange, submit(checkout, form, self));
            return;
        }
        if (checkout.completedAt != null) {
            redirect(exchange, self + "/thank_you");
            return;
        }
        String step = Http.form(exchange.getRequestURI().getRawQuery()).get("step");
        if (step == null) {
            redirect(exchange, self + "?step=contact_information");
        } else if (step.equals("contact_information")) {
            page(exchange, "Information", contact(checkout, self));
        } else if (step.equals("shipping_method")) {
            page(exchange, "Shipping", shipping(checkout, self));
        } else if (step.equals("payment_method")) {
            page(exchange, "Payment", payment(checkout, self));
        } else {
            redirect(exchange, self + "?step=contact_information");
        }
    }

    /** Applies a step's form; gives the address of the next step. */
    private String submit(Checkouts.Checkout checkout, Map<String, String> form, String self) {
        String step = form.getOrDefault("step", "");
        synchronized (checkouts) {
            if (checkout.completedAt != null) {
                return self + "/thank_you";
            }
            switch (step) {
                case "contact_information":
                    if (!form.getOrDefault("checkout[email]", "").isEmpty()) {
                        checkout.email = form.get("checkout[email]");
                    }
                    if ("delivery-pickup".equals(form.get("checkout[id]")) && checkouts.pickupTitle(form.get("checkout[pick_up_in_store][handle]")) != null) {
                        checkout.pickupHandle = form.get("checkout[pick_up_in_store][handle]");
                        checkout.shippingHandle = null;
                        return self + "?step=payment_method";
                    }
                    Map<String, Object> address = new LinkedHashMap<>();
                    for (String field : new String[] {"firstName", "lastName", "company", "address1", "address2", "city", "province", "country", "zip", "phone"}) {
                        String value = form.get("checkout[shipping_address][" + field + "]");
                        address.put(field, value == null || value.isEmpty() ? null : value);
                    }
                    if (address.get("address1") == null || address.get("city") == null || address.get("country") == null) {
                        return self + "?step=contact_information&error=address";
                    }
                    checkout.address = address;
                    checkout.pickupHandle = null;
                    return self + "?step=shipping_method";
                case "shipping_method":
                    if (checkouts.rate(form.get("checkout[shipping_rate][id]")) == null) {
                        return self + "?step=shipping_method&error=rate";
                    }
                    checkout.shippingHandle = form.get("checkout[shipping_rate][id]");
                    return self + "?step=payment_method";
                case "payment_method":
                    if (checkout.address == null && checkout.pickupHandle == null) {
                        return self + "?step=contact_information";
                    }
                    checkouts.complete(checkout);
                    return self + "/thank_you";
                default:
                    return self + "?step=contact_information";
            }
        }
    }

    @SuppressWarnings("unchecked")
    private String contact(Checkouts.Checkout checkout, String self) {
        Map<String, Object> address = checkout.address == null ? new LinkedHashMap<>() : checkout.address;
        StringBuilder body = new StringBuilder("<h1>Contact information</h1>");
        body.append(summary(checkout));
        body.append("<form method=\"post\" action=\"").append(self).append("\">");
        body.append("<input type=\"hidden\" name=\"step\" value=\"contact_information\">");
        body.append("<p><label>Email <input type=\"email\" id=\"checkout_email\" name=\"checkout[email]\" value=\"")
                .append(escape(checkout.email)).append("\"></label></p>");
        body.append("<fieldset><legend>Delivery</legend>");
        body.append("<label><input type=\"radio\" id=\"checkout_id_delivery-shipping\" name=\"checkout[id]\" value=\"delivery-shipping\"")
                .append(checkout.pickupHandle == null ? " checked" : "")
                .append(" onclick=\"document.getElementById('pickup').style.display='none';document.getElementById('shipping').style.display='block'\"> Ship</label> ");
        body.append("<label><input type=\"radio\" id=\"checkout_id_delivery-pickup\" name=\"checkout[id]\" value=\"delivery-pickup\"")
                .append(checkout.pickupHandle != null ? " checked" : "")
                .append(" onclick=\"document.getElementById('pickup').style.display='block';document.getElementById('shipping').style.display='none'\"> Pick up</label>");
        body.append("</fieldset>");
        body.append("<div id=\"shipping\"").append(checkout.pickupHandle != null ? " style=\"display:none\"" : "").append("><h2>Shipping address</h2>");
        for (String field : new String[] {"firstName", "lastName", "company", "address1", "address2", "city", "province", "country", "zip", "phone"}) {
            Object value = address.get(field);
            body.append("<p><label>").append(field).append(" <input type=\"text\" id=\"checkout_shipping_address_").append(field)
                    .append("\" name=\"checkout[shipping_address][").append(field).append("]\" value=\"")
                    .append(escape(value == null ? null : value.toString())).append("\"></label></p>");
        }
        body.append("</div>");
        body.append("<div id=\"pickup\"").append(checkout.pickupHandle == null ? " style=\"display:none\"" : "").append("><h2>Pickup locations</h2>");
        for (Map<String, Object> location : (List<Map<String, Object>>) catalogue.data.get("pickupLocations")) {
            body.append("<p><label><input type=\"radio\" name=\"checkout[pick_up_in_store][handle]\" value=\"")
                    .append(escape((String) location.get("handle"))).append("\"")
                    .append(location.get("handle").equals(checkout.pickupHandle) ? " checked" : "").append("> ")
                    .append(escape((String) location.get("title"))).append("</label></p>");
        }
        body.append("</div>");
        body.append("<button type=\"submit\" id=\"continue_button\">Continue</button></form>");
        return body.toString();
    }

    @SuppressWarnings("unchecked")
    private String shipping(Checkouts.Checkout checkout, String self) {
        Map<String, Object> view = checkouts.view(checkout);
        StringBuilder body = new StringBuilder("<h1>Shipping method</h1>");
        body.append(summary(checkout));
        body.append("<form method=\"post\" action=\"").append(self).append("\">");
        body.append("<input type=\"hidden\" name=\"step\" value=\"shipping_method\">");
        List<Map<String, Object>> rates = (List<Map<String, Object>>) ((Map<String, Object>) view.get("availableShippingRates")).get("shippingRates");
        if (rates != null) {
            boolean first = true;
            for (Map<String, Object> rate : rates) {
                boolean checked = checkout.shippingHandle == null ? first : rate.get("handle").equals(checkout.shippingHandle);
                Map<String, Object> price = (Map<String, Object>) rate.get("priceV2");
                body.append("<p><label><input type=\"radio\" id=\"checkout_shipping_rate_id_").append(rate.get("handle"))
                        .append("\" name=\"checkout[shipping_rate][id]\" value=\"").append(escape((String) rate.get("handle"))).append("\"")
                        .append(checked ? " checked" : "").append("> ").append(escape((String) rate.get("title"))).append(" ")
                        .append(price.get("amount")).append(' ').append(price.get("currencyCode")).append("</label></p>");
                first = false;
            }
        }
        body.append("<button type=\"submit\" id=\"continue_button\">Continue to payment</button></form>");
        return body.toString();
    }

    private String payment(Checkouts.Checkout checkout, String self) {
        return "<h1>Payment</h1>" + summary(checkout)
                + "<form method=\"post\" action=\"" + self + "\"><input type=\"hidden\" name=\"step\" value=\"payment_method\">"
                + "<div id=\"payment_method\" class=\"payment-method\"><p>Pay on delivery (payment is not taken here).</p></div>"
                + "<button type=\"submit\" id=\"continue_button\">Complete order</button></form>";
    }

    private String thankYou(Checkouts.Checkout checkout) {
        return "<h1 id=\"thank_you\">Thank you!</h1><p>Order of checkout " + checkout.n + " placed, awaiting payment.</p>" + summary(checkout);
    }

    /** The lines and the computed prices of the checkout. */
    @SuppressWarnings("unchecked")
    private String summary(Checkouts.Checkout checkout) {
        Map<String, Object> view = checkouts.view(checkout);
        StringBuilder body = new StringBuilder("<table id=\"order-summary\">");
        for (Map<String, Object> line : (List<Map<String, Object>>) view.get("_lineItems")) {
            Map<String, Object> variant = (Map<String, Object>) line.get("variant");
            body.append("<tr><td>").append(escape((String) line.get("title"))).append(" - ").append(escape((String) variant.get("title")))
                    .append("</td><td>").append(line.get("quantity")).append("</td></tr>");
        }
        for (String[] row : new String[][] {{"Subtotal", "subtotalPriceV2"}, {"Taxes", "totalTaxV2"}, {"Total", "totalPriceV2"}}) {
            Map<String, Object> money = (Map<String, Object>) view.get(row[1]);
            body.append("<tr class=\"").append(row[1]).append("\"><td>").append(row[0]).append("</td><td>").append(money.get("amount"))
                    .append(' ').append(money.get("currencyCode")).append("</td></tr>");
        }
        Map<String, Object> shippingLine = (Map<String, Object>) view.get("shippingLine");
        if (shippingLine != null) {
            body.append("<tr class=\"shippingLine\"><td>").append(escape((String) shippingLine.get("title"))).append("</td><td>")
                    .append(((Map<String, Object>) shippingLine.get("priceV2")).get("amount")).append("</td></tr>");
        }
        return body.append("</table>").toString();
    }

    private static void page(HttpExchange exchange, String title, String body) throws IOException {
        StorefrontServer.send(exchange, 200, "text/html; charset=utf-8", html(title, body));
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
