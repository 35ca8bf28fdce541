package b.v.a;

/**
 * A stand-in for the buy SDK's result of a graph call (c_2 is the name the app's code uses for it):
 * either a success b_2 holding the answer, or a failure a_2 holding what went wrong.
 */
public abstract class c_2 {

    /** The call failed: no answer could be had or read. */
    public static final class a_2 extends c_2 {
        public final Exception a;

        public a_2(Exception a) {
            this.a = a;
        }
    }

    /** The call was answered. */
    public static final class b_2 extends c_2 {
        public final h_2 a;

        public b_2(h_2 a) {
            this.a = a;
        }
    }
}
