package b.v.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the buy SDK's common part of its response objects (the SDK itself is not served),
 * on the served support library's AbstractResponse: reads one JSON object of a GraphQL answer into
 * responseData. Lists become lists, ids become ID, currency codes become e3, Int becomes Integer and
 * Float becomes Double, objects become the response class that {@link #object} names (by their
 * __typename where the query asked for it).
 */
public abstract class ResponseBase extends AbstractResponse<ResponseBase> {

    /** The values read from the answer (responseData) and the ones set locally (optimisticData). */
    public final HashMap<String, Object> a = responseData;
    public final HashMap<String, Object> b_4 = optimisticData;

    protected ResponseBase(JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            responseData.put(field.getKey(), read(field.getKey(), field.getValue()));
        }
    }

    private Object read(String key, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(read(key, item));
            }
            return list;
        }
        if (value.isJsonObject()) {
            return object(key, value.getAsJsonObject());
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (key.equals("id")) {
            return new ID(primitive.getAsString());
        }
        if (key.equals("currencyCode") || key.equals("enabledPresentmentCurrencies")) {
            return e3.fromGraphQl(primitive.getAsString());
        }
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.contains(".") || text.contains("e") || text.contains("E")) {
                return primitive.getAsDouble();
            }
            long number = primitive.getAsLong();
            if (number == (int) number) {
                return (int) number;
            }
            return number;
        }
        return primitive.getAsString();
    }

    /** The response object of an object field: by its __typename, else a plain one. */
    protected ResponseBase object(String key, JsonObject value) {
        return typed(value);
    }

    public static ResponseBase typed(JsonObject value) {
        JsonElement type = value.get("__typename");
        String name = type == null || type.isJsonNull() ? "" : type.getAsString();
        switch (name) {
            case "Product":
                return new u7(value);
            case "Collection":
                return new r2(value);
            case "ProductVariant":
                return new ProductVariant(value);
            case "Checkout":
                return new k0(value);
            case "CheckoutLineItem":
                return new u1(value);
            case "MailingAddress":
                return new p5(value);
            case "Order":
                return new Order(value);
            default:
                return value.has("id") ? new GraphNode(value) : new GraphObject(value);
        }
    }

    /** The value of a field. */
    public Object c(String key) {
        return get(key);
    }

    /** The key a field's value is kept under. */
    public String e(String key) {
        return getKey(key);
    }

    @Override
    public boolean unwrapsToObject(String key) {
        return get(key) instanceof ResponseBase;
    }
}
