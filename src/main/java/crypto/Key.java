package crypto;

import protocol.packet.Packet;

/**
 * Key of the encryption layer (ValidatingPipeline). Without the encryption module no key may
 * encrypt or decrypt: each call refuses.
 */
public interface Key {
    default Packet encrypt(Packet packet) {
        throw new UnsupportedOperationException("Encryption is not allowed");
    }

    default Packet encrypt(Packet packet, int keyId) {
        throw new UnsupportedOperationException("Encryption is not allowed");
    }

    default Packet decrypt(Packet packet, int keyId) {
        throw new UnsupportedOperationException("Encryption is not allowed");
    }
}
