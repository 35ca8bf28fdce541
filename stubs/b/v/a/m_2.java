package b.v.a;

import kotlin.jvm.functions.Function1;

/**
 * A stand-in for the buy SDK's graph call of a query (m_2 is the name the app's code uses for it);
 * its implementation is y9.f_2.
 */
public interface m_2 {

    /** Sends the call; the callback gets the c_2 result on the main thread. */
    void d(Function1<? super c_2, ?> callback);
}
