/*
 * Names five text styles, each carrying a lowercase value that toString returns: BOLD prints bold,
 * while name() stays BOLD.
 */
package app.model;

public enum TextStyle {
    DEFAULT("default"),
    BOLD("bold"),
    LIGHT("light"),
    ITALIC("italic"),
    MEDIUM("medium"),
    ;
    public String value;
    TextStyle(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "" + value;
    }
}
