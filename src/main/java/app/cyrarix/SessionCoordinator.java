/*
 * Holds the session state as an immutable snapshot of state, retry count and connection, and
 * applies state changes through StateTransition runnables on one named scheduler thread. Code
 * already on that thread runs a transition at once, and other callers queue it. When new
 * connection info arrives, the coordinator stores it and moves to STARTED. If the session id
 * changed, it first resets the target's packet sequence counter. The target is used as a
 * SessionManager.
 */
package app.cyrarix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crash.report.ReportTarget;
import app.cyrarix.core.BackoffPolicy;
import app.session.DispatcherSession;
import app.cyrarix.util.concurrent.NamedThreadFactory;
import app.cyrarix.util.concurrent.PriorityThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SessionCoordinator {
  public SessionTarget target;
  /**
   * Starts DISABLED with no retries and no connection. StateTransition ignores every request
   * except INITIAL while in DISABLED.
   */
  @NonNull public StateSnapshot state = new StateSnapshot(SessionState.DISABLED, 0, null);
  @NonNull public final BackoffPolicy backoffPolicy;
  /**
   * The thread name given here is the one runOnCoordinator compares against, so the two strings
   * must match.
   */
  public final ScheduledExecutorService scheduler = Executors
      .newSingleThreadScheduledExecutor(new PriorityThreadFactory(new NamedThreadFactory("cyrarix.session-coordinator"), 1203));

  public SessionCoordinator(@NonNull BackoffPolicy backoffPolicy) {
    this.backoffPolicy = backoffPolicy;
  }

  /**
   * Returns 0 while no connection is known.
   */
  public int getSessionId() {
    return state.connection != null ? state.connection.id : 0;
  }

  public void onConnectionInfoReceived(@NonNull DispatcherSession connection) {
    // The counter is reset to 1 only when an earlier connection exists and its id differs. The
    // first connection and a repeat of the same id keep the current count.
    if (state.connection != null && getSessionId() != connection.id) {
      ((SessionManager) target).packetSequence.counter.set(1);
    }

    state = new StateSnapshot(state.state, state.retryCount, connection);
    transitionTo(SessionState.STARTED);
  }

  public final void transitionTo(@NonNull SessionState targetState) {
    runOnCoordinator(new StateTransition(this, targetState));
  }

  public final void runOnCoordinator(Runnable runnable) {
    // A transition requested from inside another transition runs inline before the caller
    // continues, rather than queueing behind it.
    if (Thread.currentThread().getName().equalsIgnoreCase("cyrarix.session-coordinator")) {
      runnable.run();
    } else {
      scheduler.execute(runnable);
    }
  }

  public static void requestState(SessionCoordinator sessionCoordinator, SessionState state) {
    sessionCoordinator.runOnCoordinator(new StateTransition(sessionCoordinator, state));
  }

  /**
   * Replaces the snapshot directly without going through the scheduler, so it takes effect at once
   * on the calling thread.
   */
  public static void incrementRetry(SessionCoordinator coordinator) {
    coordinator.state = new SessionCoordinator.StateSnapshot(coordinator.state.state, coordinator.state.retryCount + 1,
            coordinator.state.connection);
  }

  /**
   * What crash reports tell of the SDK: its API address and key, and this coordinator's session.
   */
  public static final class SessionTask implements ReportTarget {
    public final String host;
    public final String apiToken;
    public final SessionCoordinator coordinator;

    public SessionTask(String host, String apiToken, SessionCoordinator coordinator) {
      this.host = host;
      this.apiToken = apiToken;
      this.coordinator = coordinator;
    }
  }

  /**
   * Receiver of the coordinator's state changes.
   */
  public interface SessionTarget {
  }

  /**
   * Immutable, so each change builds a new snapshot that carries over the fields it does not
   * change.
   */
  public static final class StateSnapshot {

    public final @NonNull
    SessionState state;
    public final @Nullable
    DispatcherSession connection;
    public final int retryCount;

    public StateSnapshot(@NonNull SessionState state, int retryCount, @Nullable DispatcherSession connection) {
      this.state = state;
      this.connection = connection;
      this.retryCount = retryCount;
    }
  }
}
