/*
 * Request message "http.get-body" whose answer is a GetBodyResponse carrying raw bytes; requestUid
 * and httpType are public mutable fields that Jackson reads and writes under matching keys.
 */
package net.jalvovia.request;

import com.cyrarix.sdk.core.message.AnsRequest;
import com.cyrarix.sdk.core.message.Request;
import com.cyrarix.sdk.core.message.RequestResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

@Request("http.get-body")
public class GetBodyRequest implements AnsRequest<GetBodyRequest.GetBodyResponse> {

    @JsonProperty("requestUid")
    public String requestUid;

    @JsonProperty("httpType")
    public String httpType;

    @RequestResponse
    public static class GetBodyResponse {

        @JsonProperty("bytes")
        public final byte[] bytes;

        public GetBodyResponse(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
