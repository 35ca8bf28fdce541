package app.cyrarix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.logging.Logger;
import app.crash.report.SentryReporter;
import app.cyrarix.common.commands.DefaultCommandRegistry;
import app.cyrarix.core.ConnectionScheduler;
import app.cyrarix.core.storage.StorageFactory;
import app.cyrarix.core.system.info.DeviceInfoCollector;
import app.cyrarix.message.request.Responder;
import app.cyrarix.util.concurrent.PriorityThreadFactory;
import app.network.connectivity.ConnectivityMonitor;
import app.network.socket.WebSocketClient;
import app.network.socket.model.SocketController;
import app.queue.PacketFlushTask;
import app.queue.PacketQueue;
import app.session2.HttpApiClient;
import app.storage.EventDatabaseHelper;
import app.storage.EventStore;
import com.cyrarix.sdk.exception.wrapped.WrappedException;
import message.Message2;
import protocol.model.Response2;
import protocol.packet.Packet;
import protocol.packet.Sequencer;
import protocol.packet.pipeline.PacketPipeline;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The running session: the monitors' event queue, the packet pipeline and the socket's events,
 * which move the state machine (open: SOCKET_CONNECTED; closed: SOCKET_DISCONNECTED, or
 * SOCKET_CONNECTING_FAILED while connecting) or carry requests to the command registry.
 */
public final class ActiveSession extends SessionManager implements PacketQueue.PacketConsumer, SocketController.Listener {

    public interface Listener {
    }

    public final boolean enableEvents;
    public final DefaultCommandRegistry commandRegistry;
    public final StorageFactory storageFactory;
    public final PacketPipeline encoder;
    public final PacketQueue messageChannel;
    public final ConnectionScheduler scheduler;

    public ActiveSession(boolean enableEvents, HttpApiClient apiClient, WebSocketClient socketClient,
                         ConnectivityMonitor networkMonitor, DeviceInfoCollector deviceInfoCollector,
                         DefaultCommandRegistry commandRegistry, StorageFactory storageFactory,
                         SessionCoordinator coordinator, SentryReporter reporter, PacketPipeline encoder,
                         Sequencer sequence, Listener listener) {
        super(apiClient, socketClient, coordinator, reporter,
                new EventStore(new EventDatabaseHelper(networkMonitor.context)), sequence);
        this.enableEvents = enableEvents;
        this.commandRegistry = commandRegistry;
        this.storageFactory = storageFactory;
        this.encoder = encoder;
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
                new PriorityThreadFactory(Executors.defaultThreadFactory(), 1));
        this.messageChannel = new PacketQueue(executor, this);
        this.scheduler = new ConnectionScheduler(executor, new PacketFlushTask(messageChannel), 500L);
        socketClient.controller.listener = this;
    }

    @Override
    public void pause(long delayMillis) {
        messageChannel.executor.schedule(new PacketFlushTask(messageChannel), delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onOpen() {
        coordinator.transitionTo(SessionState.SOCKET_CONNECTED);
    }

    @Override
    public void onClosed(@Nullable Throwable error) {
        coordinator.runOnCoordinator(new Runnable() {
            @Override
            public void run() {
                Logger.info("Socket closed: %s", error);
                coordinator.transitionTo(coordinator.state.state == SessionState.SOCKET_CONNECTING
                        ? SessionState.SOCKET_CONNECTING_FAILED : SessionState.SOCKET_DISCONNECTED);
            }
        });
    }

    /**
     * A request packet runs its handler; the answer goes back with the request's ids, as type 30
     * for type 20 and 31 for type 21.
     */
    @Override
    public void onPacket(@NonNull Packet packet) {
        try {
            Message2.MessageBody request = (Message2.MessageBody) encoder.decode(packet);
            commandRegistry.dispatch(request, new Reply(packet.type + 10, packet.ids, request.envelope.messageId));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    final class Reply implements Responder {
        final int type;
        final int[] ids;
        final int requestId;

        Reply(int type, int[] ids, int requestId) {
            this.type = type;
            this.ids = ids;
            this.requestId = requestId;
        }

        @Override
        public void sendResult(Object result) {
            send(new Response2(requestId, true, result, null));
        }

        @Override
        public void sendError(WrappedException error) {
            send(new Response2(requestId, false, null, String.valueOf(error.getMessage())));
        }

        /**
         * Encoded on the queue's thread, like the batches: the LZ4 codec shares one buffer.
         */
        void send(Response2 response) {
            messageChannel.executor.execute(new Runnable() {
                @Override
                public void run() {
                    socketClient.send(encoder.encode(new Message2.Reply(type, ids, response)));
                }
            });
        }
    }
}
