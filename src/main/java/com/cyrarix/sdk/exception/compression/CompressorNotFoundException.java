package com.cyrarix.sdk.exception.compression;

import com.cyrarix.sdk.exception.transfer.ProcessingException;

/**
 * No transform supports the packet's compression flag.
 */
public class CompressorNotFoundException extends ProcessingException {
    public CompressorNotFoundException(byte flag) {
        super("No compressor for flag " + flag);
    }
}
