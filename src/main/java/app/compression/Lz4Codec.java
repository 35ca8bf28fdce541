/*
 * LZ4 Transform with id 1: it compresses into a shared scratch buffer and returns a trimmed copy,
 * and it decompresses into an array of the caller-given original length.
 */
package app.compression;

import java.util.Arrays;

import net.jpountz.lz4.LZ4Factory;

public class Lz4Codec implements Transform {

    public final LZ4Factory factory;
    /**
     * Shared across instances; used when the worst-case compressed size fits its 10240 bytes.
     */
    public static byte[] buffer = new byte[10 * 1024];

    public Lz4Codec() {
        this.factory = LZ4Factory.fastestInstance();
    }

    @Override
    public byte[] decompress2(byte[] byteBuffer, long dataLength) {
        byte[] decompressed = new byte[(int) dataLength];
        // The fast decompressor fills the whole destination, so dataLength must be the exact
        // uncompressed size.
        factory.fastDecompressor().decompress(byteBuffer, decompressed);
        return decompressed;
    }

    @Override
    public byte[] compress2(byte[] text) {
        int max = factory.fastCompressor().maxCompressedLength(text.length);
        byte[] tmp = buffer;
        if (max > tmp.length) {
            // new buffer
            tmp = new byte[max];
        }
        synchronized (Lz4Codec.class) {
            int written = factory.fastCompressor().compress(text, tmp);
            return Arrays.copyOfRange(tmp, 0, written);
        }
    }

    @Override
    public byte getId() {
        return 1;
    }

    @Override
    public boolean isSupported(byte id) {
        return id == getId();
    }
}
