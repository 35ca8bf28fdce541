package app.cyrarix;

import androidx.annotation.Nullable;

import app.crash.report.SentryReporter;
import app.network.socket.WebSocketClient;
import app.session2.HttpApiClient;
import app.storage.EventStore;
import protocol.packet.Sequencer;

import java.util.Collections;

/**
 * What the session state machine works on: the API client, the dispatcher socket, the store of
 * packets that wait for a connection and the packet sequence (see StateTransition).
 */
public abstract class SessionManager implements SessionCoordinator.SessionTarget {
    public final HttpApiClient apiClient;
    public final WebSocketClient socketClient;
    public final SessionCoordinator coordinator;
    public final SentryReporter reporter;
    public final EventStore packetStorage;
    public final Sequencer packetSequence;
    public final SessionTimer sessionTimer = new SessionTimer();
    public Iterable<Monitor> monitors = Collections.emptyList();

    protected SessionManager(HttpApiClient apiClient, WebSocketClient socketClient, SessionCoordinator coordinator,
                             SentryReporter reporter, EventStore packetStorage, Sequencer packetSequence) {
        this.apiClient = apiClient;
        this.socketClient = socketClient;
        this.coordinator = coordinator;
        this.reporter = reporter;
        this.packetStorage = packetStorage;
        this.packetSequence = packetSequence;
    }

    /**
     * Closes the dispatcher socket, if one is open.
     */
    public void release() {
        socketClient.close();
    }

    /**
     * Lets the queued events wait delayMillis, then flushes them (sent when connected, stored
     * otherwise).
     */
    public abstract void pause(long delayMillis);

    /**
     * Time since the session (re)started or connected.
     */
    public static final class SessionTimer {
        public volatile long startedAt = System.currentTimeMillis();

        public void reset() {
            startedAt = System.currentTimeMillis();
        }
    }
}
