package app.common;

import app.common.util.logging.Logger;
import net.jalvovia.HttpResponse;
import net.jalvovia.metrics.HttpSizes;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Helpers of the HTTP capture.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * One value a header name; several values are joined with ", ".
     */
    public static Map<String, String> flattenHeaders(Map<String, List<String>> headers) {
        Map<String, String> flat = new HashMap<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            flat.put(header.getKey(), String.join(", ", header.getValue()));
        }
        return flat;
    }

    /**
     * The response record of an OkHttp 2 response, paired with its request by uid; the body is
     * read from a copy of the buffer, so the caller still reads it whole.
     */
    public static HttpResponse buildResponse(Response response, HttpSizes requestSizes, String uid, long took) throws IOException {
        ResponseBody responseBody = response.body();
        byte[] body = null;
        long contentLength = 0;
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer().clone();
            body = buffer.readByteArray();
            contentLength = responseBody.contentLength() != -1 ? responseBody.contentLength() : body.length;
        }
        String protocol = response.protocol() == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
        long statusLineSize = (protocol + ' ' + response.code() + ' ' + response.message()).length() + 2;

        HttpResponse.HttpResponseBuilder builder = new HttpResponse.HttpResponseBuilder();
        builder.setRequestUid(uid);
        builder.setCode(response.code());
        builder.body = body;
        builder.headers.putAll(flattenHeaders(response.headers().toMultimap()));
        builder.requestSizes = requestSizes;
        builder.responseSizes = new HttpSizes(statusLineSize, (long) response.headers().toString().length(), contentLength);
        builder.setTookMs(took);
        return builder.build();
    }

    public static void logError(Throwable error) {
        Logger.error(error);
    }
}
