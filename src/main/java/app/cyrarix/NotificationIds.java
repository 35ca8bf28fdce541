package app.cyrarix;

@SuppressWarnings("unused")
public final class NotificationIds {
    /**
     * Assigned in the static block, so unlike the others it is not a compile-time constant and is
     * not inlined by callers.
     */
    public static final int pemission_activity;
    public static final int pemss_activity = 2131493148;
    public static final int notification_action = 2131493129;
    public static final int notification_action_tombstone = 2131493130;
    public static final int notification_template_custom_big = 2131493137;
    public static final int notification_template_icon_group = 2131493138;
    public static final int notification_template_part_chronometer = 2131493142;
    public static final int notification_template_part_time = 2131493143;

    static {
        pemission_activity = 2131493147;
    }
}
