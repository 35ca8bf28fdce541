package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront MailingAddress selection (w5 is the name the app's
 * code uses for it). Its id is always selected.
 */
public class w5 extends QueryBase<w5> {

    public w5(StringBuilder a) {
        super(a);
        startField("id");
    }

    /** The province's code. */
    public void d() {
        startField("provinceCode");
    }
}
