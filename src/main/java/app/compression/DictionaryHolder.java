/*
 * Holds the Compression loader through which ZstdCodec fetches its dictionary bytes.
 */
package app.compression;

import com.cyrarix.sdk.exception.compression.Compression;

public final class DictionaryHolder {
    public final Compression loader;

    public DictionaryHolder(Compression loader) {
        this.loader = loader;
    }
}
