package app.compression;

/**
 * A codec chosen by a one-byte id. Each implementation reports its own id and supports only that
 * id.
 */
public interface Transform {
    /**
     Return transform byte id
     */
    byte getId();

    /**
     Return true if transform with id is supported

     @param id byte transform id
     @return boolean is supported
     */
    boolean isSupported(byte id);

    /**
     Compress bytes

     @param text bytes
     @return compressed bytes
     */
    byte[] compress2(byte[] text);

    /**
     Decompress bytes

     @param byteBuffer compressed bytes
     @param dataLength size of uncompressed data for pre-allocate buffer
     @return uncompressed data
     */
    byte[] decompress2(byte[] byteBuffer, long dataLength);
}
