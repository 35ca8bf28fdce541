package b.v.a;

import b.v.a.y9.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;

/**
 * A stand-in for the buy SDK's graph client: sends GraphQL text built by the query builders to the
 * shop's Storefront address with the storefront access token, as a JSON POST.
 */
public final class GraphClient {

    static final String TOKEN_HEADER = "X-Shopify-Storefront-Access-Token";

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "storefront-graph");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final String accessToken;

    public GraphClient(String url, String accessToken) {
        this.url = url;
        this.accessToken = accessToken;
    }

    /** The call of a query ("{...}" written by a w8). */
    public m_2 c(w8 query) {
        return new f_2(this, query.toString());
    }

    /** Posts the text; gives the answer's body. */
    public String post(String query) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty(TOKEN_HEADER, accessToken);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (code >= 400) {
                throw new IOException("HTTP " + code + ": " + text);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
