/*
 * Zstandard Transform with id 2 that uses a preset dictionary: each direction builds its
 * dictionary object on first use, reading the asset separately for each, and reuses it afterwards.
 */
package app.compression;

import androidx.annotation.Nullable;

import com.cyrarix.sdk.exception.compression.Compression;
import com.github.luben.zstd.Zstd;
import com.github.luben.zstd.ZstdDictCompress;
import com.github.luben.zstd.ZstdDictDecompress;

public class ZstdCodec implements Transform {

    public final DictionaryHolder holder;
    @Nullable
    public ZstdDictDecompress decompressor;

    @Nullable
    public ZstdDictCompress compressor;

    public ZstdCodec(Compression loader) {
        this.holder = new DictionaryHolder(loader);
    }

    @Override
    public byte[] decompress2(byte[] byteBuffer, long dataLength) {
        if (decompressor == null) {
            // The loader must be an AssetDictionaryLoader; any other Compression makes this cast
            // fail.
            byte[] dict = ((AssetDictionaryLoader) holder.loader).loadDictionary();
            decompressor = new ZstdDictDecompress(dict);
        }

        // dataLength is cast to int and passed as the expected output size.
        return Zstd.decompress(byteBuffer, decompressor, (int) dataLength);
    }

    @Override
    public byte[] compress2(byte[] text) {
        if (compressor == null) {
            byte[] dict = ((AssetDictionaryLoader) holder.loader).loadDictionary();
            // Compression level 3 is built into the dictionary object.
            compressor = new ZstdDictCompress(dict, 3);
        }

        return Zstd.compress(text, compressor);
    }

    @Override
    public byte getId() {
        return 2;
    }

    @Override
    public boolean isSupported(byte id) {
        return id == getId();
    }
}
