package app.session2;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import k.b0;
import k.d0;
import k.g_2;
import k.i0.c_2;
import k.s;
import k.u;
import k.v;
import k.x;
import k.y;

import okio.BufferedSource;

public class OkHttpClient implements HttpClient {

    public final static u JSON_MEDIA_TYPE = u.b("application/json; charset=utf-8");

    public final v client;
    public final s baseUrl;

    public OkHttpClient(g_2 certificatePinner, String apiUrl) {

        v.b_2 builder = new v.b_2();
        // Both timeouts are in milliseconds: 10000 is 10 s and 15000 is 15 s.
        builder.b(10000, TimeUnit.MILLISECONDS);
        builder.c(15000, TimeUnit.MILLISECONDS);
        // A pinner is required. A null one fails construction before any client is built.
        if (certificatePinner == null) {
            throw new NullPointerException("certificatePinner == null");
        }
        builder.p = certificatePinner;

        this.client = new v(builder);
        s parsedUrl = null;
        // An apiUrl that throws IllegalArgumentException leaves baseUrl null. startSession then
        // has no base to build its URL from.
        try {
            parsedUrl = s.i(apiUrl);
        } catch (IllegalArgumentException ignored) {
        }
        this.baseUrl = parsedUrl;
    }

    public final HttpResponse execute(y request) {

        try {
            x call = x.e(client, request, false);

            b0 response = call.c();
            d0 body = response.g;
            int statusCode = response.c;

            String rawBody = null;
            if (body != null) {
                BufferedSource source = body.o();
                try {
                    Charset charset = c_2.i;
                    u contentType = body.n();
                    // Falls back to the default charset when the content type names none, or names
                    // one Charset.forName rejects.
                    if (contentType != null) {
                        try {
                            if (contentType.d != null) {
                                charset = Charset.forName(contentType.d);
                            }
                        } catch (IllegalArgumentException ignored) {
                        }
                    }

                    rawBody = source.L(c_2.b(source, charset));
                } finally {
                    // The source is released even when reading throws.
                    c_2.f(source);
                }
            }


            // Status and body are captured before the body is closed. Non-200 responses are
            // returned here, not thrown.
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
        throw (T) thrown;
    }
}
