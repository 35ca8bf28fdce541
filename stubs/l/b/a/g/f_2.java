package l.b.a.g;

// Stand-in for Matomo's TrackHelper (the Matomo Android SDK is not served here): builders for the
// screen, event and order hits that the app sends, each sent with b(tracker).

import l.b.a.b_2;

public class f_2 {

    /** The base hit that every hit built here starts from. */
    public final l.b.a.c_2 a;

    public f_2(l.b.a.c_2 base) {
        this.a = base != null ? base : new l.b.a.c_2();
    }

    /** An event hit: category and action, with an optional name and value. */
    public static class c_2 {
        public final f_2 helper;
        public final String category;
        public final String action;
        public String d;
        public Float e;

        public c_2(f_2 helper, String category, String action) {
            this.helper = helper;
            this.category = category;
            this.action = action;
        }

        public void b(l.b.a.d_2 tracker) {
            l.b.a.c_2 hit = new l.b.a.c_2(helper.a)
                    .c(b_2.EVENT_CATEGORY, category)
                    .c(b_2.EVENT_ACTION, action)
                    .c(b_2.EVENT_NAME, d);
            if (e != null) {
                hit.c(b_2.EVENT_VALUE, String.valueOf(e));
            }
            tracker.track(hit);
        }
    }

    /** An ecommerce order hit; amounts are in cents. */
    public static class d_2 {
        public final f_2 helper;
        public final String orderId;
        public final Integer grandTotal;
        public l.b.a.g.e_2 d;
        public Integer e;
        public Integer f;
        public Integer g;
        public Integer h;

        public d_2(f_2 helper, String orderId, Integer grandTotal) {
            this.helper = helper;
            this.orderId = orderId;
            this.grandTotal = grandTotal;
        }

        public void b(l.b.a.d_2 tracker) {
            l.b.a.c_2 hit = new l.b.a.c_2(helper.a)
                    .c(b_2.GOAL_ID, "0")
                    .c(b_2.ORDER_ID, orderId)
                    .c(b_2.TOTAL_REVENUE, cents(grandTotal))
                    .c(b_2.ECOMMERCE_ITEMS, d != null ? d.toJson() : null)
                    .c(b_2.DISCOUNT, cents(e))
                    .c(b_2.SHIPPING, cents(f))
                    .c(b_2.SUBTOTAL, cents(g))
                    .c(b_2.TAX, cents(h));
            tracker.track(hit);
        }

        private static String cents(Integer amount) {
            if (amount == null) {
                return null;
            }
            return String.valueOf(amount / 100.0);
        }
    }

    /** A screen view hit: the path, with an optional title. */
    public static class e_2 {
        public final f_2 helper;
        public final String path;
        public String e;

        public e_2(f_2 helper, String path) {
            this.helper = helper;
            this.path = path;
        }

        public void b(l.b.a.d_2 tracker) {
            l.b.a.c_2 hit = new l.b.a.c_2(helper.a)
                    .c(b_2.URL_PATH, path)
                    .c(b_2.ACTION_NAME, e);
            tracker.track(hit);
        }
    }
}
