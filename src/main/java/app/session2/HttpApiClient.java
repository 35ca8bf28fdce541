/*
 * Starts a session by POSTing a JSON request to the sessions/start path of the API base URL. It
 * builds DeviceInfo once and caches it on the session info source, and it collects monitor ids,
 * the extra request attributes and the detected app stack. It then maps the reply: status 200
 * becomes a DispatcherSession, 5xx a BadGatewayException, and other codes a ServiceException.
 * Collaborators passed as interfaces are cast to concrete classes, so they must be those classes.
 */
package app.session2;

import android.os.Build;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.appinfo.DefaultAppInfoProvider;
import app.cyrarix.Monitor;
import app.cyrarix.CyraRixSdk;
import app.config.RequestHeaders;
import app.detect.CompositeDetector;
import app.detect.FrameworkDetector;
import app.device.DefaultDeviceInfoProvider;
import app.session.DeviceInfo;
import app.session.DispatcherSession;
import app.session.ErrorResponse;
import app.session.StartSessionRequest;
import app.util.Utils;
import com.cyrarix.sdk.exception.network.BadGatewayException;
import com.cyrarix.sdk.exception.network.NetworkException;
import com.cyrarix.sdk.exception.network.ServiceException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class HttpApiClient implements ApiClient {

  /**
   * Empty marker; startSession casts it to CyraRixSdk.SdkConfig.
   */
  public interface SessionConfig {

  }

    @NonNull public final HttpClient api;
    @NonNull public final ObjectMapper mapper;

    @NonNull public final SessionInfoSource sessionInfo;
    @NonNull public final FrameworkDetector platform;
    @NonNull public final List<Monitor> plugins;
    @NonNull public final RequestHeaders attributes;
    @NonNull public final SessionConfig config;
    /**
     * Sent as the key in each start session request.
     */
    @NonNull public final String apiKey;

    public HttpApiClient(
            @NonNull HttpClient api,
            @NonNull SessionInfoSource sessionInfo,
            @NonNull FrameworkDetector platform,
            @NonNull RequestHeaders attributes,
            @NonNull SessionConfig config,
            @NonNull List<Monitor> plugins,
            @NonNull ObjectMapper mapper,
            @NonNull String apiKey
    ) {
        this.api = api;
        this.apiKey = apiKey;
        this.mapper = mapper;
        this.plugins = plugins;
        this.sessionInfo = sessionInfo;
        this.platform = platform;
        this.attributes = attributes;
        this.config = config;
    }

    @NonNull
    public DispatcherSession startSession(@Nullable String sessionToken) throws ConnectException, NetworkException {
        DefaultSessionInfoSource source = (DefaultSessionInfoSource) sessionInfo;
        DeviceInfo deviceInfo;
        // Locking the source makes concurrent first calls build DeviceInfo only once; later calls
        // reuse the cached object without rereading device or app data.
        synchronized (source) {
            if (source.cachedInfo == null) {
                String model = Build.MODEL;
                String deviceModel = Utils.capitalize(model);
                String deviceName = Build.MANUFACTURER + " " + model;
                String osVersion = Utils.capitalize(Build.VERSION.RELEASE);
                // May be null when the dictionary asset cannot be read or hashed.
                String dictionaryHash = source.getDictionaryHash();
                DefaultDeviceInfoProvider device = (DefaultDeviceInfoProvider) source.deviceInfo;
                String deviceType = device.getDeviceType();
                String uniqueId;
                // The unique id is cached on the device provider under its own lock, so it is
                // computed at most once.
                synchronized (device) {
                    uniqueId = device.cachedUniqueId;
                    if (uniqueId == null) {
                        uniqueId = Utils.uniqueId(device.context);
                        device.cachedUniqueId = uniqueId;
                    }
                }
                String resolution = device.getScreen().resolution;
                DefaultAppInfoProvider app = (DefaultAppInfoProvider) source.appInfo;
                String appName = app.context.getApplicationInfo().loadLabel(app.context.getPackageManager()).toString();
                String versionName;
                try {
                    // If the package lookup fails, the error is logged and the version name stays
                    // null.
                    versionName = app.context.getPackageManager().getPackageInfo(app.context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    Utils.logError(e);
                    versionName = null;
                }
                int versionCode;
                try {
                    versionCode = app.context.getPackageManager().getPackageInfo(app.context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Utils.logError(e);
                    // A failed lookup yields 0, later sent as the string "0".
                    versionCode = 0;
                }
                String packageName = app.context.getPackageName();
                String installerName = app.getInstallerName();
                boolean physicalDevice = !device.isEmulator();
                // The fixed literals "Android", "android" and "1.4.0" go in alongside the
                // collected values; the first becomes the osName that the User-Agent below reads.
                source.cachedInfo = new DeviceInfo(deviceModel, model, "Android", osVersion, "android", "1.4.0",
                        dictionaryHash, deviceName, uniqueId, deviceType, appName, versionName,
                        String.valueOf(versionCode), packageName, null, physicalDevice);
            }
            deviceInfo = source.cachedInfo;
        }

        CyraRixSdk.SdkConfig options = (CyraRixSdk.SdkConfig) config;
        // When the enabled flag is set, no request is sent: a RuntimeException is thrown if a
        // nested config is present, otherwise a NullPointerException.
        if (options.enabled) {
            if (options.config != null) {
                throw new RuntimeException("Encryption is not allowed");
            }
            throw new NullPointerException();
        }

        List<StartSessionRequest.MonitorInfo> monitors = new LinkedList<>();
        // Every registered monitor is reported by id with its flag set to true.
        for (Monitor monitor : plugins) {
            monitors.add(new StartSessionRequest.MonitorInfo(
              monitor.getMonitorId(),
              true
      ));
        }

        String key = apiKey;
        Map<String, String> payload;
        // The lock guards creating the read-only view of the attribute headers.
        synchronized (attributes) {
            payload = Collections.unmodifiableMap(attributes.headers);
        }

      // development stack
      CompositeDetector detector = (CompositeDetector) this.platform;
      String stack;
      // Flutter is checked first, so it wins if both detectors report availability; with neither,
      // the stack is "native".
      if (detector.first.isAvailable()) {
        stack = "flutter";
      } else if (detector.second.isAvailable()) {
        stack = "ReactNative";
      } else {
        stack = "native";
      }

      // sessionToken is passed through even when null.
      StartSessionRequest startSessionRequest = new StartSessionRequest(key, sessionToken, null,
          deviceInfo, monitors, payload, stack, 2);
        String requestJson;
        try {
            // Any serialization error is thrown as a NetworkException with the cause kept.
            requestJson = mapper.writeValueAsString(startSessionRequest);
        } catch (Throwable e) {
            throw sneakyThrow(new NetworkException("Serialization start session request failed", e));
        }

        // Locale.US keeps the format independent of the device locale. With osVersion "13" this
        // gives "CyraRix/1.4.0 (Android-13)".
        Map<String, String> headers = Collections.singletonMap("User-Agent", String.format(Locale.US, "CyraRix/%s (%s-%s)",
          "1.4.0", deviceInfo.osName, deviceInfo.osVersion));

        OkHttpClient http = (OkHttpClient) api;
        Request.Builder requestBuilder = new Request.Builder();
        HttpUrl.Builder urlBuilder = http.baseUrl.newBuilder();
        // append each segment of the path to the base url
        int start = 0;
        // Splits "sessions/start" (14 chars) on slash or backslash: end is 8, adding "sessions"
        // and setting start to 9; then no delimiter is found, so end is 14, adding "start" and
        // setting start to 15, which stops the loop.
        do {
            int end = Util.delimiterOffset("sessions/start", start, 14, "/\\");
            urlBuilder.addPathSegment("sessions/start".substring(start, end));
            start = end + 1;
        } while (start <= 14);
        requestBuilder.url(urlBuilder.build());
        requestBuilder.headers(Headers.of(headers));
        requestBuilder.method("POST", RequestBody.create(OkHttpClient.JSON_MEDIA_TYPE, requestJson));
        // Network failures surface here as a ConnectException.
        HttpResponse response = http.execute(requestBuilder.build());
        // Only 200 is success; any other code, including other 2xx codes, goes to the error
        // branch.
        if (response.statusCode == 200) {
            try {
                return mapper.readValue(response.body, DispatcherSession.class);
            } catch (IOException e) {
                throw sneakyThrow(new NetworkException("Deserialization response failed", e));
            }
        } else {
            String errorBody = response.body;
            // Any status of 500 or more raises BadGatewayException without reading the body.
            if (response.statusCode >= 500) {
                throw sneakyThrow(new BadGatewayException());
            } else {
                ErrorResponse.ErrorCode code;
                try {
                    // The error code is read from the body; if that parsing fails with an
                    // IOException, the code falls back to UNKNOWN, and a ServiceException with the
                    // status is thrown either way.
                    code = mapper.readValue(errorBody, ErrorResponse.class).code;
                    throw sneakyThrow(new ServiceException(code, response.statusCode));
                } catch (IOException ignored) {
                    code = ErrorResponse.ErrorCode.UNKNOWN;
                }

                throw sneakyThrow(new ServiceException(code, response.statusCode));
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...), so the RuntimeException return type tells the
        // compiler that path ends.
        throw (T) thrown;
    }
  }
