/*
 * Request message with a client id and a key as bytes; Jackson writes the byte array as a Base64
 * string under the annotated JSON name.
 */
package app.message.encryption;

import com.cyrarix.sdk.core.message.Request;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("encryption.sdkc-key")
public final class SdkcKeyRequest {

    @JsonProperty("clientId")
    public String clientId;

    @JsonProperty("sdkckey")
    public byte[] sdkcKey;
}
