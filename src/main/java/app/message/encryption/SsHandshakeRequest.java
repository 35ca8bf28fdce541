/*
 * Request message with a client id and handshake bytes. The AnsRequest type binds it to the nested
 * response class, which carries handshake bytes under the same JSON name.
 */
package app.message.encryption;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("encryption.ss-handshake")
public final class SsHandshakeRequest implements AnsRequest<SsHandshakeRequest.SsHandshakeResponse> {

    @JsonProperty("clientId")
    public String clientId;

    @JsonProperty("handshake")
    public byte[] handshake;

    @RequestResponse
    public static class SsHandshakeResponse {

        @JsonProperty("handshake")
        public final byte[] handshake;

        /**
         * The array is stored as it is given, not copied.
         */
        public SsHandshakeResponse(byte[] handshake) {
            this.handshake = handshake;
        }
    }
}
