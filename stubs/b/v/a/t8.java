package b.v.a;

import com.shopify.graphql.support.Arguments;

import java.util.List;

/**
 * A stand-in for the buy SDK's builder of the Storefront ProductVariant selection (t8 is the name
 * the app's code uses for it). Its id is always selected.
 */
public class t8 extends QueryBase<t8> {

    public t8(StringBuilder a) {
        super(a);
        startField("id");
    }

    /** image{...} */
    public void d(o5 def) {
        object("image", n5::new, def);
    }

    /** presentmentPrices(...){...} */
    public void e(QueryDef<a_2> args, QueryDef<o8> def) {
        startField("presentmentPrices");
        a_2 arguments = new a_2(this);
        args.a(arguments);
        Arguments.end(arguments);
        a.append('{');
        def.a(new o8(a));
        a.append('}');
    }

    /** The arguments of presentmentPrices(...). */
    public static class a_2 extends ArgumentsBase {
        public final t8 this$0;

        public a_2(t8 query) {
            super(query.a);
            this$0 = query;
        }

        /** presentmentCurrencies:[...] */
        public void b(List<e3> currencies) {
            a("presentmentCurrencies");
            a.append('[');
            for (int i = 0; i < currencies.size(); i++) {
                if (i > 0) {
                    a.append(',');
                }
                a.append(currencies.get(i).toString());
            }
            a.append(']');
        }
    }
}
