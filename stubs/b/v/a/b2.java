package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront CheckoutLineItem selection (b2 is the name the app's
 * code uses for it). Its id is always selected.
 */
public class b2 extends QueryBase<b2> {

    public b2(StringBuilder a) {
        super(a);
        startField("id");
    }

    /** variant{...} */
    public void d(u8 def) {
        object("variant", t8::new, def);
    }
}
