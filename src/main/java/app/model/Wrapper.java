/*
 * Holds one string in a public mutable field set by the constructor.
 */
package app.model;

public class Wrapper {
    public String text;

    public Wrapper(String text) {
        this.text = text;
    }
}
