package b.v.a;

/**
 * A stand-in for the buy SDK's definition of a Storefront ProductVariant selection: writes the fields with
 * the builder (t8) it is given.
 */
public interface u8 extends QueryDef<t8> {
}
