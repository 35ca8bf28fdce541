package app.cyrarix;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cyrarix.common.commands.BaseCommandRegistry;
import app.cyrarix.common.commands.DefaultCommandRegistry;
import app.command.CommandRequest;
import app.cyrarix.common.messaging.MessageSender;
import message.TypeRegistry;
import app.cyrarix.util.concurrent.PriorityThreadFactory;
import app.device.DefaultDeviceInfoProvider;
import app.appinfo.DefaultAppInfoProvider;
import app.cyrarix.core.BackoffPolicy;
import app.cyrarix.core.ConfigCallback;
import app.cyrarix.core.ConnectionScheduler;
import app.cyrarix.core.api.ApiHttpClient;
import app.session2.DefaultSessionInfoSource;
import app.session2.HttpApiClient;
import app.config.ConfigLoader;
import app.config.RequestHeaders;
import app.detect.CompositeDetector;
import app.detect.FlutterDetector;
import app.detect.ReactNativeDetector;
import app.network.socket.WebSocketClient;
import app.network.connectivity.ConnectivityMonitor;
import app.network.socket.model.ClientConfig;
import app.network.socket.model.SocketController;
import app.cyrarix.core.crash.CrashGuard;
import app.crash.report.CrashHandler;
import app.crash.report.SentryReporter;
import event.model.EventBuilder;
import event.task.TaskScheduler;
import protocol.packet.PacketCodec;
import protocol.packet.Sequencer;
import protocol.packet.pipeline.LayeredPipeline;
import protocol.packet.pipeline.PacketPipeline;
import protocol.packet.pipeline.SerializingPipeline;
import protocol.packet.pipeline.ValidatingPipeline;
import app.compression.AssetDictionaryLoader;
import app.compression.Lz4Codec;
import app.compression.Transform;
import app.compression.ZstdCodec;
import app.cyrarix.core.installer.InstallerChecker;
import app.cyrarix.core.storage.FileStorageFactory;
import app.cyrarix.core.storage.MemoryStorageFactory;
import event.storage.BodyStorage;
import app.cyrarix.core.storage.StorageFactory;
import app.cyrarix.core.system.info.DeviceInfoCollector;
import app.cyrarix.core.system.info.DeviceInfoSource;
import crypto.EncryptionKey;
import app.command.MonitorHub;
import app.lifecycle.LifecycleCallbacks;

import core.runtime.SdkRuntime;
import util.check.Checks;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.CertificatePinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Wires up the SDK components and starts the registered monitors.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class CyraRixSdk {
    // Guards creation of the volatile singleton.
    public final static Object lock = new Object();
    public volatile static CyraRixSdk instance;
    public final ActiveSession core;
    public final MonitorHub monitorHub;
    public ActiveSession.Listener eventListener = new ActiveSession.Listener() {
    };
    public final boolean checkInstaller;
    public final InstallerChecker installChecker;

    public CyraRixSdk(
            @NonNull List<Monitor> monitors,
            @NonNull Application application,
            @NonNull String apiKey,
            @NonNull String apiUrl,
            @Nullable String sdkConfig,
            boolean enableEvents,
            boolean checkInstaller,
            boolean uploadLogs,
            @NonNull Map<String, String> environment,
            MonitorHub monitorHub
    ) {
        CertificatePinner.Builder pins = new CertificatePinner.Builder();
        // Each pin is tied to the cyrarix.com wildcard host.
        for (String pin : new String[]{"sha256/6FoubLeca3dKK5ucZOHtoV4XUB3KTbFJHlVE5R7s8oQ="}) {
            pins.add("*.cyrarix.com", pin);
        }

        for (String pin : new String[]{"sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="}) {
            pins.add("*.cyrarix.com", pin);
        }

        for (String pin : new String[]{"sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="}) {
            pins.add("*.cyrarix.com", pin);
        }

        pins.build();

        this.monitorHub = monitorHub;
        // Monitors get the hub before the null and empty checks below, so a null list fails here
        // first.
        for (Monitor monitor : monitors) {
            monitor.init(this.monitorHub);
        }
        Checks.checkNotNull(monitors, "monitors can't be null");
        Checks.checkArgument(!monitors.isEmpty(), "monitors can't be empty");
        Checks.checkNotNull(application, "application can't be null");
        SdkRuntime.extendedMode = sdkConfig != null;
        DefaultDeviceInfoProvider storage = new DefaultDeviceInfoProvider(application);
        DefaultAppInfoProvider networkStateProvider = new DefaultAppInfoProvider(application);
        EventBuilder eventBuilder = new EventBuilder(application, storage);
        ApiHttpClient coreClient = new ApiHttpClient(CertificatePinner.DEFAULT, apiUrl);
        ObjectMapper mapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, true);
        SentryReporter reporter = new SentryReporter(
                coreClient,
                eventBuilder,
                mapper);

        CrashGuard crashGuard = new CrashGuard();
        // Replaces any previously installed default handler for every thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(reporter, crashGuard));

        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
        TypeRegistry typeRegistry = new TypeRegistry();
        ConnectivityMonitor networkMonitor = new ConnectivityMonitor(application);
        ThreadFactory threadFactory = new PriorityThreadFactory(Executors.defaultThreadFactory(), RequestHeaders.class.hashCode());
        ExecutorService requestExecutor = Executors.newSingleThreadExecutor(threadFactory);
        ConfigLoader configLoader = new ConfigLoader(coreClient, mapper);

        ConfigCallback onSuccess = new ConfigCallback() {
        };

        RequestHeaders requestHeaders = new RequestHeaders(environment, requestExecutor, configLoader, onSuccess);
        EncryptionProvider encryptionProvider = new EncryptionProvider();
        EncryptionKey encryptionKey = encryptionProvider.createKey(sdkConfig);

        DefaultSessionInfoSource api = new DefaultSessionInfoSource(
                application,
                networkStateProvider,
                storage
        );

        FlutterDetector flutterDetector = new FlutterDetector();
        ReactNativeDetector reactNativeDetector = new ReactNativeDetector();
        CompositeDetector compositeDetector = new CompositeDetector(flutterDetector, reactNativeDetector);
        HttpApiClient apiClient = new HttpApiClient(
                coreClient,
                api,
                compositeDetector,
                requestHeaders,
                new SdkConfig(
                        false,
                        encryptionKey
                ),
                monitors,
                mapper,
                apiKey
        );

        AssetDictionaryLoader systemInfoProvider = new AssetDictionaryLoader(application);
        PacketCodec packetCodec = new PacketCodec();
        ClientConfig clientConfig = new ClientConfig(CertificatePinner.DEFAULT);
        SocketController socketController = new SocketController(packetCodec, clientConfig);
        WebSocketClient socketClient = new WebSocketClient(socketController);
        DeviceInfoSource deviceInfoSource = new DeviceInfoSource(application);
        DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector(deviceInfoSource);
        this.checkInstaller = checkInstaller;
        this.installChecker = new InstallerChecker(application);
        BackoffPolicy backoffPolicy = new BackoffPolicy();
        SessionCoordinator sessionCoordinator = new SessionCoordinator(backoffPolicy);
        // Without sdkConfig, monitor data goes to files; with it, it stays in memory only.
        StorageFactory eventIdListener = sdkConfig == null ? new FileStorageFactory(application) : new MemoryStorageFactory();
        DefaultCommandRegistry eventSink = new DefaultCommandRegistry(typeRegistry, encryptionKey);
        // The server runs the commands registered in the hub through this request.
        eventSink.register(CommandRequest.class, new BaseCommandRegistry.HandlerEntry<>(this.monitorHub, null));
        Lz4Codec normalizer = new Lz4Codec();
        List<Transform> normalizers = Arrays.asList(new Transform[]{
                normalizer,
                new ZstdCodec(systemInfoProvider)
        });

        SerializingPipeline rawNormalizer = new SerializingPipeline(typeRegistry);
        LayeredPipeline baseNormalizer = new LayeredPipeline(
                rawNormalizer,
                normalizer,
                normalizers
        );

        PacketPipeline finalNormalizer;
        // Messages are encrypted only when an sdkConfig was given.
        if (sdkConfig != null) {
            finalNormalizer = new ValidatingPipeline(baseNormalizer, encryptionKey);
        } else {
            finalNormalizer = baseNormalizer;
        }

        Sequencer sequenceNumberGenerator = new Sequencer();
        this.core = new ActiveSession(
                enableEvents,
                apiClient,
                socketClient,
                networkMonitor,
                deviceInfoCollector,
                eventSink,
                eventIdListener,
                sessionCoordinator,
                reporter,
                finalNormalizer,
                sequenceNumberGenerator,
                eventListener
        );

        eventBuilder.callback = new SessionCoordinator.SessionTask(apiUrl, apiKey, sessionCoordinator);

        boolean shouldStart;
        if (this.checkInstaller) {
            InstallerChecker checker = this.installChecker;
            String installer = null;
            // Any lookup failure leaves installer null, which lets the SDK start.
            try {
                installer = checker.context.getPackageManager().getInstallerPackageName(checker.context.getPackageName());
            } catch (Throwable ignored) {
            }
            // The SDK stays off when the app was installed by one of the known installers.
            shouldStart = !(installer != null && checker.knownInstallers.contains(installer));
        } else {
            shouldStart = true;
        }

        if (shouldStart) {
            MessageSender senderImpl = new MessageSender(core.messageChannel);
            for (Monitor monitor : monitors) {
                // One monitor failing to attach is reported and does not stop the rest.
                try {
                    BodyStorage collectorDispatcher = core.storageFactory.create(monitor.getMonitorId());
                    TaskScheduler messageDispatcher = new TaskScheduler(senderImpl);
                    monitor.attach(application, core.commandRegistry, senderImpl, messageDispatcher, collectorDispatcher);
                } catch (Throwable error) {
                    SdkRuntime.handleError(error);
                }
            }

            // started is set before the check so the scheduled or immediate run sees it; pending
            // work runs at once, else it waits delayMillis.
            if (!core.enableEvents) {
                ConnectionScheduler readinessChecker = core.scheduler;
                readinessChecker.started = true;
                if (readinessChecker.pendingCount > 0) {
                    readinessChecker.runNow();
                } else {
                    readinessChecker.future = readinessChecker.executor.schedule(readinessChecker.task, readinessChecker.delayMillis, TimeUnit.MILLISECONDS);
                }
            }
            SessionCoordinator lifecycleObserver = core.coordinator;
            StartCallback startCallback = new StartCallback(core, monitors);
            CoordinatedStart interceptor = new CoordinatedStart(lifecycleObserver, startCallback);
            // Monitor start is handed to the coordinator rather than run inline.
            lifecycleObserver.runOnCoordinator(interceptor);
        }
    }

    /**
     * Create new instance of {@link CyraRixBuilder}.
     *
     * @param application An application instance
     * @return An instance of {@link CyraRixBuilder}
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static CyraRixBuilder newBuilder(@NonNull Application application) {
        return new CyraRixBuilder(application, new CyraRixBuilder.Options() {
        });
    }

    public static final class SdkConfig implements HttpApiClient.SessionConfig {
        public final boolean enabled;
        public final EncryptionKey config;

        public SdkConfig(boolean enabled, EncryptionKey config) {
            this.enabled = enabled;
            this.config = config;
        }

    }


}
