package app.crash.report;

import androidx.annotation.NonNull;

import app.common.util.logging.Logger;
import app.cyrarix.core.api.ApiHttpClient;
import app.cyrarix.util.concurrent.PriorityThreadFactory;
import app.session2.HttpResponse;
import event.model.ErrorEvent;
import event.model.EventBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds crash reports (Sentry-format events) and posts them as JSON to {api}/crash-reports, one at
 * a time on its own thread.
 */
public class SentryReporter {
    public final ApiHttpClient client;
    public final EventBuilder eventBuilder;
    public final ObjectMapper mapper;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(
            new PriorityThreadFactory(Executors.defaultThreadFactory(), 1));

    public SentryReporter(ApiHttpClient client, EventBuilder eventBuilder, ObjectMapper mapper) {
        this.client = client;
        this.eventBuilder = eventBuilder;
        this.mapper = mapper;
    }

    /**
     * Returns whether the server took the report (2xx); failures are logged.
     */
    public boolean send(@NonNull ErrorEvent event) {
        try {
            Request request = new Request.Builder()
                    .url(client.baseUrl.newBuilder().addPathSegment("crash-reports").build())
                    .post(RequestBody.create(ApiHttpClient.JSON_MEDIA_TYPE, mapper.writeValueAsString(event)))
                    .build();
            HttpResponse response = client.execute(request);
            return response.statusCode / 100 == 2;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }
}
