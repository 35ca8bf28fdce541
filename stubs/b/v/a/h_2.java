package b.v.a;

import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Error;

import java.util.List;

/**
 * A stand-in for the buy SDK's answer of a graph call (h_2 is the name the app's code uses for it):
 * {@code a} tells whether the answer has errors, {@code b} is its data, {@code c} its errors.
 */
public final class h_2 {
    public final boolean a;
    public final AbstractResponse b;
    public final List<Error> c;

    public h_2(AbstractResponse b, List<Error> c) {
        this.a = !c.isEmpty();
        this.b = b;
        this.c = c;
    }
}
