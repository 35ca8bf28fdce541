package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The common part of this package's Storefront objects that the present classes name but that the
 * sources lack (Image, Blog, Checkout, PageInfo ...): reads every field of the JSON answer as it
 * comes (ids as ID, objects as GenericResponse, lists as lists), on the support library's
 * AbstractResponse.
 */
public class GenericResponse<T extends GenericResponse<T>> extends AbstractResponse<T> {

  public GenericResponse(JsonObject fields) throws SchemaViolationError {
    for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
      responseData.put(field.getKey(), read(getFieldName(field.getKey()), field.getValue()));
    }
  }

  private Object read(String name, JsonElement value) throws SchemaViolationError {
    if (value == null || value.isJsonNull()) {
      return null;
    }
    if (value.isJsonArray()) {
      List<Object> list = new ArrayList<>();
      for (JsonElement element : jsonAsArray(value, name)) {
        list.add(read(name, element));
      }
      return list;
    }
    if (value.isJsonObject()) {
      return new Plain(jsonAsObject(value, name));
    }
    JsonPrimitive primitive = value.getAsJsonPrimitive();
    if (name.equals("id")) {
      return new ID(jsonAsString(value, name));
    }
    if (primitive.isBoolean()) {
      return jsonAsBoolean(value, name);
    }
    if (primitive.isNumber()) {
      return jsonAsDouble(value, name);
    }
    return jsonAsString(value, name);
  }

  /** A global id, for the objects that are nodes. */
  public ID getId() {
    return (ID) get("id");
  }

  @Override
  public boolean unwrapsToObject(String key) {
    return get(key) instanceof AbstractResponse;
  }

  /** A nested object of an answer. */
  public static class Plain extends GenericResponse<Plain> {
    public Plain(JsonObject fields) throws SchemaViolationError {
      super(fields);
    }
  }
}
