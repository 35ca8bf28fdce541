package app.animation.keyframe;

/**
 * A width and height pair.
 */
public class Size {
    public final float width;
    public final float height;

    /**
     * Defaults to a 1x1 size.
     */
    public Size() {
        this(1f, 1f);
    }

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
