package crypto;

/**
 * Marker type for key objects.
 */
public interface Key {
}
