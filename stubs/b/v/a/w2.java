package b.v.a;

import com.shopify.graphql.support.Arguments;

/**
 * A stand-in for the buy SDK's builder of the Storefront Collection selection (w2 is the name the
 * app's code uses for it). Its id is always selected.
 */
public class w2 extends QueryBase<w2> {

    public w2(StringBuilder a) {
        super(a);
        startField("id");
    }

    /** image{...} */
    public void d(o5 def) {
        object("image", n5::new, def);
    }

    /** products(...){...}: the arguments and the connection's selection come from the two definitions. */
    public void e(QueryDef<a_2> args, QueryDef<x7> def) {
        startField("products");
        a_2 arguments = new a_2(a);
        args.a(arguments);
        Arguments.end(arguments);
        a.append('{');
        def.a(new x7(a));
        a.append('}');
    }

    /** The arguments of products(...). */
    public static class a_2 extends ArgumentsBase {
        public a_2(StringBuilder a) {
            super(a);
        }
    }
}
