package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront MoneyV2 selection (m6 is the name the app's code
 * uses for it).
 */
public class m6 extends QueryBase<m6> {

    public m6(StringBuilder a) {
        super(a);
    }
}
