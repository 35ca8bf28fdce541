package b.v.a;

/**
 * A stand-in for the buy SDK's builder of the Storefront SelectedOption selection (a9 is the name the app's
 * code uses for it).
 */
public class a9 extends QueryBase<a9> {

    public a9(StringBuilder a) {
        super(a);
    }
}
