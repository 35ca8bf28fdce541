/*
 * Reads the Dictionary.zst asset fully into a byte array; ZstdCodec casts its loader to this class
 * to get its dictionary.
 */
package app.compression;

import android.content.Context;

import com.cyrarix.sdk.exception.compression.Compression;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetDictionaryLoader implements Compression {

    public final Context context;

    public AssetDictionaryLoader(Context context) {
        this.context = context;
    }

    public byte[] loadDictionary() {
        try {
            InputStream is = null;
            byte[] buffer;
            try {
                is = context.getAssets().open("Dictionary.zst");
                // Buffer size comes from available(); readFully then fills exactly that many
                // bytes.
                buffer = new byte[is.available()];
                new DataInputStream(is).readFully(buffer);
            } finally {
                if (is != null) {
                    is.close();
                }
            }
            return buffer;
        } catch (IOException e) {
            // Read or close failures become an unchecked CompressionException.
            throw new CompressionException(e);
        }
    }
}
