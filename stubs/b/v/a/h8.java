package b.v.a;

/**
 * A stand-in for the buy SDK's definition of a Storefront Product selection: writes the fields with the
 * builder (g8) it is given.
 */
public interface h8 extends QueryDef<g8> {
}
