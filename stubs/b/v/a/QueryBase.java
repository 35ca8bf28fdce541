package b.v.a;

import com.shopify.graphql.support.Query;

import java.util.function.Function;

/**
 * A stand-in for the buy SDK's common part of its query builders (the SDK itself is not served): a
 * builder writes GraphQL selection text into the shared StringBuilder {@code a}, through the served
 * support library's Query.
 */
public abstract class QueryBase<T extends QueryBase<T>> extends Query<T> {

    public final StringBuilder a;

    protected QueryBase(StringBuilder a) {
        super(a);
        this.a = a;
    }

    /** Starts a field of the selection. */
    public void b(String field) {
        startField(field);
    }

    /** Opens an inline fragment "... on type{"; the caller closes it. */
    public void c(String type) {
        startInlineFragment(type);
    }

    /** Writes a sub-selection "field{...}" with a builder of the field's type, made after the '{'. */
    protected <Q> void object(String field, Function<StringBuilder, Q> builder, QueryDef<Q> def) {
        startField(field);
        a.append('{');
        def.a(builder.apply(a));
        a.append('}');
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
