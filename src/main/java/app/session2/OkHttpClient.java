/*
 * Wraps an OkHttp client with fixed timeouts, certificate pinning and a parsed base URL. execute
 * runs a request synchronously and returns its status and decoded body as an HttpResponse, turning
 * I/O failures into a ConnectException.
 */
package app.session2;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.BufferedSource;

public class OkHttpClient implements HttpClient {

    /**
     * Media type that HttpApiClient uses for its JSON request body.
     */
    public final static MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public final okhttp3.OkHttpClient client;
    public final HttpUrl baseUrl;

    public OkHttpClient(CertificatePinner certificatePinner, String apiUrl) {

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS);
        builder.readTimeout(15000, TimeUnit.MILLISECONDS);
        // The pinner is required; a null one stops construction before the client is built.
        if (certificatePinner == null) {
            throw new NullPointerException("certificatePinner == null");
        }
        builder.certificatePinner(certificatePinner);

        this.client = builder.build();
        HttpUrl parsedUrl = null;
        try {
            // An unparsable apiUrl leaves baseUrl null instead of failing here.
            parsedUrl = HttpUrl.get(apiUrl);
        } catch (IllegalArgumentException ignored) {
        }
        this.baseUrl = parsedUrl;
    }

    /**
     * Non-success status codes are returned, not thrown.
     */
    public final HttpResponse execute(Request request) {

        try {
            Call call = client.newCall(request);

            Response response = call.execute();
            ResponseBody body = response.body();
            int statusCode = response.code();

            String rawBody = null;
            if (body != null) {
                BufferedSource source = body.source();
                try {
                    // UTF-8 is the default; a charset named by the Content-Type header replaces
                    // it, and an invalid one is ignored.
                    Charset charset = Util.UTF_8;
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        try {
                            if (contentType.charset() != null) {
                                charset = contentType.charset();
                            }
                        } catch (IllegalArgumentException ignored) {
                        }
                    }

                    // A byte-order mark at the start of the body overrides the chosen charset.
                    rawBody = source.readString(Util.bomAwareCharset(source, charset));
                } finally {
                    // Closed even when reading throws, and its own close errors are suppressed.
                    Util.closeQuietly(source);
                }
            }


            // With no response body, the wrapped body is null.
            HttpResponse wrappedResponse = new HttpResponse(statusCode, rawBody);
            if (body != null) {
                body.close();
            }

            return wrappedResponse;
        } catch (IOException e) {
            // Network errors are always a ConnectException, not a socket timeout etc.
            throw sneakyThrow(new ConnectException(e.getLocalizedMessage()));
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(...), so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
