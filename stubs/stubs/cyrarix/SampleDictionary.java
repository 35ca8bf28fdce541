/*
 * Makes the zstd dictionary that the monitoring SDK ships as the asset Dictionary.zst (ZstdCodec,
 * compression id 2, and the dictionary hash of the session start). It trains zstd on sample
 * batches of the SDK's own events (HTTP requests and responses, performance samples, errors),
 * serialized as the SDK's SerializingPipeline sends them. A fixed seed makes the same file each
 * time.
 *
 *   java -cp <classes> stubs.cyrarix.SampleDictionary [output, default src/main/assets/Dictionary.zst]
 */
package stubs.cyrarix;

import app.sdk.core.monitors.performance.events.PerformanceEvent;
import com.cyrarix.sdk.monitors.performance.model.BatteryData;
import com.cyrarix.sdk.monitors.performance.model.CPUData;
import com.cyrarix.sdk.monitors.performance.model.DiskIOData;
import com.cyrarix.sdk.monitors.performance.model.MemoryInfo;
import com.cyrarix.sdk.monitors.performance.model.NetworkData;
import com.github.luben.zstd.ZstdDictTrainer;

import message.Message2;
import message.TypeRegistry;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import net.jalvovia.event.HttpRequestEvent;
import net.jalvovia.event.HttpResponseEvent;
import net.jalvovia.metrics.HttpSizes;
import protocol.model.ErrorEvent;
import protocol.packet.pipeline.SerializingPipeline;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public final class SampleDictionary {
    static final String[] PATHS = {"products", "collections/all", "cart", "customer/orders", "menus", "config", "showcase"};

    public static void main(String[] args) throws Exception {
        Path output = Paths.get(args.length > 0 ? args[0] : "src/main/assets/Dictionary.zst");
        Random random = new Random(19);
        SerializingPipeline pipeline = new SerializingPipeline(new TypeRegistry());
        ZstdDictTrainer trainer = new ZstdDictTrainer(4 << 20, 16 << 10);
        for (int sequence = 1; sequence <= 600; sequence++) {
            List<Message2.Entry> entries = new ArrayList<>();
            for (int i = random.nextInt(4); i >= 0; i--) {
                entries.add(sample(random));
            }
            trainer.addSample(pipeline.encode(new Message2.Batch(sequence, entries)).payload);
        }
        Files.createDirectories(output.toAbsolutePath().getParent());
        Files.write(output, trainer.trainSamples());
        System.out.println("Wrote " + output + " (" + Files.size(output) + " bytes)");
    }

    static Message2.Entry sample(Random random) {
        String uid = new UUID(random.nextLong(), random.nextLong()).toString();
        String url = "http://127.0.0.1:18080/api/" + PATHS[random.nextInt(PATHS.length)] + "?page=" + random.nextInt(9);
        switch (random.nextInt(4)) {
            case 0: {
                HttpRequest.HttpRequestBuilder request = new HttpRequest.HttpRequestBuilder();
                request.uid = uid;
                request.url = url;
                request.setMethodAndBody(random.nextBoolean() ? "GET" : "POST",
                        ("{\"shop\":\"demo\",\"page\":" + random.nextInt(9) + "}").getBytes(StandardCharsets.UTF_8));
                request.headers.put("Content-Type", "application/json");
                request.headers.put("User-Agent", "okhttp/3.12.13");
                request.sizes = new HttpSizes(40L + random.nextInt(40), 120L + random.nextInt(80), (long) random.nextInt(500));
                return new Message2.Entry("http", "http-request", new HttpRequestEvent(request.build(), false));
            }
            case 1: {
                HttpResponse.HttpResponseBuilder response = new HttpResponse.HttpResponseBuilder();
                response.setRequestUid(uid);
                response.setCode(random.nextInt(5) == 0 ? 404 : 200);
                response.body = ("{\"data\":{\"products\":[{\"id\":" + random.nextInt(999) + ",\"title\":\"Shirt\"}]}}")
                        .getBytes(StandardCharsets.UTF_8);
                response.headers.put("Content-Type", "application/json; charset=utf-8");
                response.headers.put("Content-Length", String.valueOf(response.body.length));
                response.requestSizes = new HttpSizes(60L, 150L, 0L);
                response.responseSizes = new HttpSizes(17L, 90L + random.nextInt(60), (long) response.body.length);
                response.setTookMs(1L + random.nextInt(900));
                return new Message2.Entry("http", "http-response", new HttpResponseEvent("okhttp3", response.build(), false));
            }
            case 2:
                return new Message2.Entry("performance", "performance", new PerformanceEvent(
                        new BatteryData(random.nextInt(101) * 1f, random.nextBoolean()), new CPUData(),
                        Collections.singletonMap("sda", new DiskIOData(random.nextInt(4096), random.nextInt(4096))),
                        new MemoryInfo(), new NetworkData(random.nextInt(9000), random.nextInt(90000), random.nextInt(1 << 20),
                        random.nextInt(1 << 24)), random.nextInt(61) * 1f));
            default:
                return new Message2.Entry("http", "error", new ErrorEvent("java.net.SocketTimeoutException: timeout " + random.nextInt(99)));
        }
    }
}
