package b.v.a;

/**
 * A stand-in for the buy SDK's definition of a Storefront Checkout selection: writes the fields with the
 * builder (h2) it is given.
 */
public interface i2 extends QueryDef<h2> {
}
