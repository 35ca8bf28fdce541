package b.v.a.y9;

import android.os.Handler;
import android.os.Looper;

import b.v.a.GraphClient;
import b.v.a.c_2;
import b.v.a.h_2;
import b.v.a.m_2;
import b.v.a.v8;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopify.graphql.support.TopLevelResponse;

import kotlin.jvm.functions.Function1;

/**
 * A stand-in for the buy SDK's graph call (f_2 is the name the app's code uses for it): d(callback)
 * posts the query text to the Storefront address on a worker thread, reads the answer (data as a
 * v8, errors) and hands the c_2 result to the callback on the main thread.
 */
public final class f_2 implements m_2 {

    private final GraphClient client;
    private final String query;

    public f_2(GraphClient client, String query) {
        this.client = client;
        this.query = query;
    }

    @Override
    public void d(Function1<? super c_2, ?> callback) {
        GraphClient.EXECUTOR.execute(() -> {
            c_2 result;
            try {
                JsonObject answer = JsonParser.parseString(client.post(query)).getAsJsonObject();
                TopLevelResponse response = new TopLevelResponse(answer);
                v8 data = response.getData() == null ? null : new v8(response.getData());
                result = new c_2.b_2(new h_2(data, response.getErrors()));
            } catch (Exception e) {
                result = new c_2.a_2(e);
            }
            c_2 delivered = result;
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke(delivered));
        });
    }
}
