package b.v.a;

import com.shopify.graphql.support.Arguments;

/**
 * A stand-in for the buy SDK's builder of the Storefront Checkout selection (h2 is the name the
 * app's code uses for it). Its id is always selected.
 */
public class h2 extends QueryBase<h2> {

    public h2(StringBuilder a) {
        super(a);
        startField("id");
    }

    /** discountApplications(...){...} */
    public void d(b_2 args, QueryDef<r4> def) {
        startField("discountApplications");
        a_2 arguments = new a_2(a);
        args.a(arguments);
        Arguments.end(arguments);
        a.append('{');
        def.a(new r4(a));
        a.append('}');
    }

    /** lineItems(...){...} */
    public void e(QueryDef<c_2> args, QueryDef<w1> def) {
        startField("lineItems");
        c_2 arguments = new c_2(this);
        args.a(arguments);
        Arguments.end(arguments);
        a.append('{');
        def.a(new w1(a));
        a.append('}');
    }

    /** The arguments of discountApplications(...). */
    public static class a_2 extends ArgumentsBase {
        public a_2(StringBuilder a) {
            super(a);
        }

        /** first:n */
        public void b(Integer first) {
            a("first");
            a.append(first);
        }
    }

    /** A definition of the arguments of discountApplications(...). */
    public interface b_2 extends QueryDef<a_2> {
    }

    /** The arguments of lineItems(...). */
    public static class c_2 extends ArgumentsBase {
        public final h2 this$0;

        public c_2(h2 query) {
            super(query.a);
            this$0 = query;
        }
    }
}
