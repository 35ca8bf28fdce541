package app;

/**
 * Dialog styles; the ids are those of the app's R.
 */
public final class AlertStyles {
    public static final int DialogAnimation = com.belrito.R.style.DialogAnimation;
    public static final int DialogTheme = com.belrito.R.style.DialogTheme;
}
