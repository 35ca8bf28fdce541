package b.v.a;

import com.google.gson.JsonObject;
import com.shopify.graphql.support.ID;

/**
 * A stand-in for the buy SDK's Storefront objects with a global id (Node): its id and type name.
 */
public class GraphNode extends ResponseBase implements p6 {

    public GraphNode(JsonObject fields) {
        super(fields);
    }

    @Override
    public ID getId() {
        return (ID) get("id");
    }

    @Override
    public String getGraphQlTypeName() {
        return (String) get("__typename");
    }
}
