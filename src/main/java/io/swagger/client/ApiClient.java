package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.joda.time.DateTime;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Client of the app's own backend: builds the requests of the *EndpointsApi classes against
 * {@link #basePath}, sends the access token set by {@link #setAccessToken(String)} with each of them as
 * "Authorization: Bearer &lt;token&gt;", and answers an {@link ApiCallback} asynchronously.
 */
public class ApiClient {

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    public final String basePath;
    public String accessToken;
    public final OkHttpClient httpClient = new OkHttpClient();
    public final Gson gson = registerDates(new GsonBuilder()).create();

    public ApiClient(String basePath) {
        this.basePath = basePath.endsWith("/") ? basePath : basePath + "/";
        httpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        httpClient.setReadTimeout(15, TimeUnit.SECONDS);
    }

    /** Sets the access token sent with every following request. */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /** Dates travel as ISO-8601 text ("2024-01-15T10:00:00.000Z"); the models hold joda DateTime. */
    public static GsonBuilder registerDates(GsonBuilder builder) {
        return builder.registerTypeAdapter(DateTime.class, new TypeAdapter<DateTime>() {
            @Override
            public void write(JsonWriter out, DateTime value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(value.toString());
                }
            }

            @Override
            public DateTime read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return new DateTime(in.nextString());
            }
        }.nullSafe());
    }

    /**
     * A call to path (relative to the base path) with the query parameters that are not null and
     * the body as JSON (none when null).
     */
    public Call buildCall(String method, String path, Map<String, Object> query, Object body) throws ApiException {
        HttpUrl url = HttpUrl.parse(basePath + path);
        if (url == null) {
            throw new ApiException("Bad address: " + basePath + path, 0, null, null);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        if (query != null) {
            for (Map.Entry<String, Object> entry : query.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build()).header("Accept", "application/json");
        if (accessToken != null && !accessToken.isEmpty()) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        RequestBody requestBody = null;
        if (body != null) {
            requestBody = RequestBody.create(JSON_TYPE, gson.toJson(body));
        } else if ("POST".equals(method) || "PUT".equals(method)) {
            requestBody = RequestBody.create(JSON_TYPE, "");
        }
        request.method(method, requestBody);
        return httpClient.newCall(request.build());
    }

    /**
     * Sends the call; a 2xx answer is read as returnType (nothing is read when returnType is null)
     * and passed to onSuccess, anything else goes to onFailure with the status code and the body.
     */
    public <T> void executeAsync(Call call, Type returnType, ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Map<String, List<String>> headers = response.headers().toMultimap();
                String body = response.body() != null ? response.body().string() : null;
                if (!response.isSuccessful()) {
                    callback.onFailure(new ApiException(response.message(), response.code(), headers, body), response.code(), headers);
                    return;
                }
                T result;
                try {
                    result = returnType == null || body == null || body.isEmpty() ? null : gson.fromJson(body, returnType);
                } catch (RuntimeException e) {
                    ApiException error = new ApiException("Unreadable answer", response.code(), headers, body);
                    error.initCause(e);
                    callback.onFailure(error, response.code(), headers);
                    return;
                }
                callback.onSuccess(result, response.code(), headers);
            }
        });
    }
}
