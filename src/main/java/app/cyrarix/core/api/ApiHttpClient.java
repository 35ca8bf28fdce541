package app.cyrarix.core.api;

import app.session2.OkHttpClient;

import okhttp3.CertificatePinner;

/**
 * The SDK's HTTP client for its API address (session start, crash reports).
 */
public class ApiHttpClient extends OkHttpClient {
    public static final CertificatePinner certificatePinner = CertificatePinner.DEFAULT;

    public ApiHttpClient(CertificatePinner certificatePinner, String apiUrl) {
        super(certificatePinner, apiUrl);
    }
}
