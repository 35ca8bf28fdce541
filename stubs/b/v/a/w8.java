package b.v.a;

import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;

import java.util.List;

/**
 * A stand-in for the buy SDK's builder of the Storefront query root selection (w8 is the name the
 * app's code uses for it). The caller opens the text with '{' and closes it with '}'.
 */
public class w8 extends QueryBase<w8> {

    public w8(StringBuilder a) {
        super(a);
    }

    /** node(id:"..."){...} */
    public void e(ID id, QueryDef<q6> def) {
        startField("node");
        a.append("(id:");
        appendQuotedString(a, id.toString());
        a.append(')');
        a.append('{');
        def.a(new q6(a));
        a.append('}');
    }

    /** nodes(ids:["...",...]){...} */
    public void f(List<ID> ids, QueryDef<q6> def) {
        startField("nodes");
        a.append("(ids:[");
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) {
                a.append(',');
            }
            appendQuotedString(a, ids.get(i).toString());
        }
        a.append("])");
        a.append('{');
        def.a(new q6(a));
        a.append('}');
    }

    /** products(...){...}: the arguments and the connection's selection come from the two definitions. */
    public void g(QueryDef<b_2> args, QueryDef<x7> def) {
        startField("products");
        b_2 arguments = new b_2(a);
        args.a(arguments);
        Arguments.end(arguments);
        a.append('{');
        def.a(new x7(a));
        a.append('}');
    }

    /** The arguments of collections(...). */
    public class a_2 extends ArgumentsBase {
        public a_2(StringBuilder a) {
            super(a);
        }
    }

    /** The arguments of products(...). */
    public class b_2 extends ArgumentsBase {
        public b_2(StringBuilder a) {
            super(a);
        }
    }
}
