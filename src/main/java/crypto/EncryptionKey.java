/*
 * Key with no overrides, so every encrypt and decrypt call throws UnsupportedOperationException.
 */
package crypto;

public class EncryptionKey implements Key {
}
