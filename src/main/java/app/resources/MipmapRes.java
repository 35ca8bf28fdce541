/*
 * Three named int constants for the ic_launcher entries, consecutive from 2131558400 to
 * 2131558402.
 */
package app.resources;

public final class MipmapRes {
    public static final int ic_launcher = 2131558400;
    public static final int ic_launcher_foreground = 2131558401;
    public static final int ic_launcher_round = 2131558402;
}
