package b.v.a;

/**
 * A stand-in for the buy SDK's query definitions: writes the selection (or the arguments) of one
 * field with the builder it is given.
 */
public interface QueryDef<Q> {
    void a(Q query);
}
