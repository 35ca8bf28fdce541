package b.v.a;

import com.shopify.graphql.support.Arguments;

/**
 * A stand-in for the buy SDK's common part of its argument writers, on the served support library's
 * Arguments: {@code a(name)} starts an argument, whose value the caller appends to {@code a};
 * {@code c} stays true until the first argument is written.
 */
public abstract class ArgumentsBase extends Arguments {

    public final StringBuilder a;
    public boolean c = true;

    protected ArgumentsBase(StringBuilder a) {
        super(a, true);
        this.a = a;
    }

    public void a(String name) {
        startArgument(name);
        c = false;
    }
}
