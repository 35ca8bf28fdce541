package app.network.socket.model;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

/**
 * The dispatcher socket's OkHttp client.
 */
public final class ClientConfig {
    public final OkHttpClient client;

    public ClientConfig(CertificatePinner certificatePinner) {
        client = new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
    }
}
