package io.swagger.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.shop.request.CompletionCallback;
import app.shop.request.ResultListener;
import app.shop.request.ReviewSummaryCallback;
import app.shop.request.StringListCallback;

import com.belrito.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.model.ApplicationConfigDto;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.InitialConfigDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The REST client against the stand-in backend (stubs/stubs/backend): start-up's authenticate and
 * config calls answer from its data, and the error answers (401, 404, 500) reach the calling code
 * through the app's callbacks (StringListCallback, ReviewSummaryCallback, CompletionCallback).
 * Under Robolectric, because OkHttp 2 takes android-all on the class path for Android.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    static final Path DATA = Paths.get(BackendServer.DEFAULT_DATA);

    BackendServer server;
    ApiClient client;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(0, DATA).start();
        client = new ApiClient(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Waits for one answer of an ApiCallback. */
    static class Answer<T> implements ApiCallback<T> {
        final CountDownLatch done = new CountDownLatch(1);
        T result;
        ApiException error;
        int statusCode = -1;
        Map<String, List<String>> headers;

        @Override
        public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
            this.error = e;
            this.statusCode = statusCode;
            this.headers = responseHeaders;
            done.countDown();
        }

        @Override
        public void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders) {
            this.result = result;
            this.statusCode = statusCode;
            this.headers = responseHeaders;
            done.countDown();
        }

        @Override
        public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
        }

        @Override
        public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
        }

        Answer<T> await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    /** Records what a ResultListener was told. */
    static class Listener implements ResultListener {
        final CountDownLatch done = new CountDownLatch(1);
        boolean success;
        Object[] results;

        @Override
        public void onResult(boolean success, Object... results) {
            this.success = success;
            this.results = results;
            done.countDown();
        }

        Listener await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    /** The shop domain setting (res/values/backend.xml). */
    static String shopDomainSetting() {
        return RuntimeEnvironment.getApplication().getString(R.string.shop_domain);
    }

    String authenticate(String domain) throws Exception {
        AuthenticateDto dto = new AuthenticateDto();
        dto.a = domain;
        dto.b_4 = AuthenticateDto.EnvironmentEnum.LIVE;
        dto.c = "en-US";
        Answer<AuthenticateResponseDto> answer = new Answer<>();
        new AuthenticationEndpointsApi(client).authenticate(dto, answer);
        answer.await();
        assertNull(answer.error);
        assertEquals(200, answer.statusCode);
        return answer.result.getToken();
    }

    @Test
    public void startUpAuthenticatesAndLoadsTheConfigFromTheData() throws Exception {
        String token = authenticate(shopDomainSetting());
        assertNotNull(token);

        ApplicationConfigEndpointsApi api = new ApplicationConfigEndpointsApi(client);
        api.apiClient.setAccessToken(token);
        Answer<InitialConfigDTO> answer = new Answer<>();
        api.getInitialConfig(answer);
        InitialConfigDTO config = answer.await().result;
        assertEquals(200, answer.statusCode);
        // the callback gets the answer's headers
        boolean json = false;
        for (Map.Entry<String, List<String>> header : answer.headers.entrySet()) {
            json |= "Content-Type".equalsIgnoreCase(header.getKey()) && header.getValue().get(0).startsWith("application/json");
        }
        assertTrue(json);

        ApplicationConfigDto app = config.a;
        // the store-off / trial-ended / force-update checks of start-up pass with this data
        assertTrue(app.p);
        assertFalse(app.d1);
        assertFalse(app.O.c.contains("1.0"));
        assertEquals("SHOPIFY", app.e1);
        assertEquals("#1E88E5", app.u0);
        assertEquals(3, app.y.size());
        assertEquals("en", app.D.a);
        assertEquals(2, app.l0.size());
        assertEquals(2, app.K0.size());
        assertEquals("TYPE2", app.M.getValue());
        assertNotNull(app.z.toDate());
        assertTrue(app.f1.toDate().after(app.z.toDate()));
        assertEquals(Long.valueOf(3600), app.i);

        assertEquals(4, config.getCategories().size());
        assertEquals("Accessories", config.getCategories().get(1).name);
        assertTrue(config.getExtraSettings() instanceof Map);
        assertEquals(12, config.c.a.size());
        // integration values arrive as a map, as processInitialConfig reads them
        assertTrue(config.c.a.get(0).b_4 instanceof Map);
        assertEquals("judgeme", config.c.a.get(0).c);
        assertEquals(19, config.d.size());
        assertEquals("GROUP", config.d.get(3).type);
        assertEquals(3, config.d.get(3).children.size());
    }

    @Test
    public void aWrongTokenGets401InTheCallingCode() throws Exception {
        authenticate(shopDomainSetting());
        IntegrationEndpointsApi api = new IntegrationEndpointsApi(client);
        api.apiClient.setAccessToken("not-a-token");
        Listener listener = new Listener();
        api.getReviewSortOptions(new StringListCallback(listener));
        listener.await();
        // loadReviewSort's listener reads (ApiException, Integer) on failure
        assertFalse(listener.success);
        assertEquals(401, ((ApiException) listener.results[0]).code);
        assertEquals(Integer.valueOf(401), listener.results[1]);
        assertTrue(((ApiException) listener.results[0]).responseBody.contains("auth.token-invalid"));

        api.apiClient.setAccessToken(null);
        Answer<InitialConfigDTO> noToken = new Answer<>();
        new ApplicationConfigEndpointsApi(client).getInitialConfig(noToken);
        assertEquals(401, noToken.await().statusCode);
        assertEquals(401, noToken.error.getCode());
    }

    @Test
    public void anUnknownShopGets401() throws Exception {
        AuthenticateDto dto = new AuthenticateDto();
        dto.a = "some-other-shop.example";
        dto.b_4 = AuthenticateDto.EnvironmentEnum.PREVIEW;
        Answer<AuthenticateResponseDto> answer = new Answer<>();
        new AuthenticationEndpointsApi(client).authenticate(dto, answer);
        answer.await();
        assertEquals(401, answer.statusCode);
        assertTrue(answer.error.responseBody.contains("auth.unknown-shop"));
    }

    @Test
    public void anUnknownIdGets404InTheCallingCode() throws Exception {
        client.setAccessToken(authenticate(shopDomainSetting()));

        Listener summary = new Listener();
        new IntegrationEndpointsApi(client).getReviewSummary("999999", new ReviewSummaryCallback(summary));
        summary.await();
        assertFalse(summary.success);
        assertEquals(0, summary.results.length);

        Listener unregister = new Listener();
        new NotificationEndpointsApi(client).unregisterDevice("unknown-device", new CompletionCallback(unregister));
        assertFalse(unregister.await().success);

        Answer<Void> opened = new Answer<>();
        new NotificationEndpointsApi(client).markOpened("notif-9999", opened);
        assertEquals(404, opened.await().statusCode);
        assertTrue(opened.error.responseBody.contains("notification.not-found"));

        Answer<Void> known = new Answer<>();
        new NotificationEndpointsApi(client).markOpened("notif-1001", known);
        assertEquals(200, known.await().statusCode);
        assertEquals(List.of("notif-1001"), server.getOpenedNotifications());
    }

    @Test
    public void aServerFailureGets500InTheCallingCode() throws Exception {
        // a data file without the shop and the review summaries makes the server fail on those calls
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        data.remove("reviewSummaries");
        data.remove("shop");
        Path broken = Files.createTempFile("backend-broken", ".json");
        Files.write(broken, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new BackendServer(0, broken).start();
        client = new ApiClient(server.getBaseUrl());

        AuthenticateDto dto = new AuthenticateDto();
        dto.a = shopDomainSetting();
        Answer<AuthenticateResponseDto> auth = new Answer<>();
        new AuthenticationEndpointsApi(client).authenticate(dto, auth);
        // start-up's authenticate stops with an error on exactly this code
        assertEquals(500, auth.await().statusCode);
        assertTrue(auth.error.responseBody.contains("server.error"));
        Files.delete(broken);
    }

}
