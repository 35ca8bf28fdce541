package b.v.a;

/**
 * A stand-in for the buy SDK's definition of a Storefront Image selection: writes the fields with the
 * builder (n5) it is given.
 */
public interface o5 extends QueryDef<n5> {
}
