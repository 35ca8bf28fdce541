/*
 * Moves the coordinator to one target state and does that state's work, treating the coordinator's
 * target as a SessionManager. Depending on the state, it releases resources, schedules a retry
 * with exponential backoff, asks the API for a session, opens the socket, or drains stored packets
 * into it. States chain into one another. STARTING leads to STARTED and then SOCKET_CONNECTING.
 * Failures pass through START_FAILED, or through SOCKET_CONNECTING_FAILED and SOCKET_DISCONNECTED,
 * back to INITIAL with a higher retry count. On the coordinator thread, these nested transitions
 * run inline.
 */
package app.cyrarix;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import app.session.DispatcherSession;
import protocol.packet.Packet;
import app.crash.report.ReportSendTask;
import app.crash.report.SentryReporter;
import event.model.ErrorEvent;
import app.storage.PacketRecord;
import app.common.util.logging.Logger;
import com.cyrarix.sdk.exception.network.NetworkException;
import com.cyrarix.sdk.exception.network.ServiceException;

import java.net.ConnectException;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class StateTransition implements Runnable {
  @NonNull
  public final SessionCoordinator coordinator;
  @NonNull
  public final SessionState targetState;

  public StateTransition(@NonNull SessionCoordinator coordinator, @NonNull SessionState targetState) {
    this.coordinator = coordinator;
    this.targetState = targetState;
  }

  @Override
  public void run() {
    // Repeating the current state does nothing, so a state's side effects never run twice in a
    // row.
    if (coordinator.state.state == targetState) return;
    // DISABLED can be left only through INITIAL.
    if (coordinator.state.state == SessionState.DISABLED && targetState != SessionState.INITIAL) return;

    // The state is stored before the switch so that nested transitions started by a case see it.
    // Retry count and connection carry over.
    coordinator.state = new SessionCoordinator.StateSnapshot(targetState, coordinator.state.retryCount, coordinator.state.connection);

    switch (coordinator.state.state) {
      // Session is turned off. Release all resources and stop the monitors
      case DISABLED: {
        ((SessionManager) coordinator.target).release();
        ((SessionManager) coordinator.target).sessionTimer.reset();
        for (Monitor monitor : ((SessionManager) coordinator.target).monitors) {
          monitor.stop();
        }
        break;
      }

      // Release resources and schedule the next start attempt
      case INITIAL: {
        //first release all resources (if any)
        ((SessionManager) coordinator.target).release();
        ((SessionManager) coordinator.target).pause(500L);

        // exponential backoff, the first attempt starts without delay
        int retryCount = coordinator.state.retryCount;
        long delay;
        if (retryCount == 0) {
          delay = 0L;
        } else {
          // The retry delay grows exponentially in milliseconds. For example, a count of 1 gives
          // exp(0)*100 = 100, 2 gives 271, 3 gives 738 and 4 gives 2008.
          delay = (long) (Math.exp(retryCount - 1) * 100.0);
        }
        // Runs later on the same single scheduler thread, so it cannot overlap a transition.
        coordinator.scheduler.schedule(new RetryTask(coordinator), delay, TimeUnit.MILLISECONDS);
        break;
      }

      case TRYING_TO_CONNECT: {
        // Raises the count to at least 1, so the next INITIAL waits at least 100 ms instead of
        // retrying at once.
        if (coordinator.state.retryCount == 0) {
          SessionCoordinator.incrementRetry(coordinator);
        }
        break;
      }

      // Request connection from server
      case STARTING: {
        ((SessionManager) coordinator.target).release();
        DispatcherSession connection = coordinator.state.connection;
        // With no earlier connection, a null token is sent to start a new session.
        String connectionToken = connection != null ? connection.connectionToken : null;
        SessionManager manager = (SessionManager) coordinator.target;
        try {
          DispatcherSession session = manager.apiClient.startSession(connectionToken);
          // This stores the session and requests STARTED, which on the coordinator thread runs
          // before this case returns.
          manager.coordinator.onConnectionInfoReceived(session);
        } catch (ConnectException exception) {
          Logger.info("onSessionStartFailed: %s", exception);
          manager.coordinator.transitionTo(SessionState.START_FAILED);
        } catch (ServiceException exception) {
          SessionCoordinator sessionCoordinator = manager.coordinator;
          // Every listed code disables the session. Only unlisted codes go to START_FAILED and
          // retry.
          switch (exception.errorCode) {
            case APP_LOCKED:
              Logger.warn("Application was locked");
              sessionCoordinator.transitionTo(SessionState.DISABLED);
              break;
            case APP_NOT_FOUND:
              Logger.warn("Application doesn't exist. Maybe your API KEY is invalid");
              sessionCoordinator.transitionTo(SessionState.DISABLED);
              break;
            case INVALID_PARAMS:
              Logger.warn("Attempt to start session with invalid arguments");
              sessionCoordinator.transitionTo(SessionState.DISABLED);
              break;
            case BILLING_REQUIRED:
              Logger.warn("You have run out your traffic limits. You can buy additional traffic on CyraRix web");
              sessionCoordinator.transitionTo(SessionState.DISABLED);
              break;
            case PLATFORM_MISMATCH:
              Logger.warn("Current API KEY relates to another platform");
              sessionCoordinator.transitionTo(SessionState.DISABLED);
              break;
            case ENCRYPTION_REQUIRED:
            case MISSING_SDK_PUBLIC_KEY:
              Logger.warn("Current application has enabled encryption. You should specify public key");
              sessionCoordinator.transitionTo(SessionState.DISABLED);
              break;
            default:
              Logger.warn("Session start failed. %s", exception.errorCode);
              sessionCoordinator.transitionTo(SessionState.START_FAILED);
              break;
          }
        } catch (NetworkException exception) {
          // The state is disabled before the report is sent.
          manager.coordinator.transitionTo(SessionState.DISABLED);
          SentryReporter reporter = manager.reporter;
          ErrorEvent event = reporter.eventBuilder.buildEvent(exception, "warning");
          Future<?> future = reporter.executor.submit(new ReportSendTask(reporter, event));
          try {
            // Blocks the coordinator thread until the report task finishes; its failures are
            // ignored.
            future.get();
          } catch (InterruptedException | ExecutionException ignored) {
          }
        }
        break;
      }

      // Attempt create socket connection.
      case STARTED: {
        ((SessionManager) coordinator.target).release();
        // A successful start clears the retry count.
        coordinator.state = new SessionCoordinator.StateSnapshot(coordinator.state.state, 0, coordinator.state.connection);
        DispatcherSession connection = coordinator.state.connection;
        SessionManager manager = (SessionManager) coordinator.target;
        // Marks the connect as in progress before connect is called, so a failure below moves on
        // from SOCKET_CONNECTING.
        manager.coordinator.transitionTo(SessionState.SOCKET_CONNECTING);
        try {
          // Builds "<sessionUrl>/create?connectionToken=<token>". Errors from building the URI or
          // connecting are both handled by the catch below.
          URI uri = URI.create(String.format(Locale.US, "%s/create?connectionToken=%s", connection.sessionUrl, connection.connectionToken));
          manager.socketClient.connect(uri);
        } catch (Exception exception) {
          Logger.info("onSocketConnectionFailed: %s", exception);
          manager.coordinator.transitionTo(SessionState.SOCKET_CONNECTING_FAILED);
        }
        break;
      }

      // Retry to request connection token
      case START_FAILED: {
        // On the coordinator thread, INITIAL runs inline before the increment, so its delay uses
        // the current count and the raised count applies to the next retry. With a count of 1,
        // this delay is 100 ms and the next is 271 ms.
        SessionCoordinator.requestState(coordinator, SessionState.INITIAL);
        SessionCoordinator.incrementRetry(coordinator);
        break;
      }

      // Socket connection was closed. Try to create socket connection again
      case SOCKET_DISCONNECTED: {
        // Here the increment comes first, so INITIAL already computes its delay from the raised
        // count.
        SessionCoordinator.incrementRetry(coordinator);
        SessionCoordinator.requestState(coordinator, SessionState.INITIAL);
        break;
      }

      // Send pending packets
      case SOCKET_CONNECTED: {
        // A working socket clears the retry count and resets the session timer.
        coordinator.state = new SessionCoordinator.StateSnapshot(coordinator.state.state, 0, coordinator.state.connection);
        ((SessionManager) coordinator.target).sessionTimer.reset();
        int sessionId = coordinator.getSessionId();
        SessionManager manager = (SessionManager) coordinator.target;

        // packets stored without a session go to the current one, packets of other sessions are dropped
        SQLiteDatabase writableDatabase = manager.packetStorage.helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Rows stored without a session (id 0) are moved to the current session before the delete,
        // or the delete would drop them. For example, with session 7, rows of 0 become 7 and rows
        // of 3 are deleted.
        values.put("sessionId", Integer.valueOf(sessionId));
        writableDatabase.update("packets", values, "sessionId = ?", new String[]{String.valueOf(0)});
        writableDatabase.delete("packets", "sessionId != ?", new String[]{String.valueOf(sessionId)});

        // Repeats until the table is empty; a batch that fails is logged and ends the loop, leaving
        // the remaining packets stored.
        while (DatabaseUtils.queryNumEntries(manager.packetStorage.helper.getReadableDatabase(), "packets") > 0L) {
          SQLiteOpenHelper dbHelper = manager.packetStorage.helper;
          List<PacketRecord> records;
          Cursor cursor = null;
          try {
            LinkedList<PacketRecord> batch = new LinkedList<>();
            records = batch;
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // Reads at most 100 rows of the current session, in ascending startSequenceId order.
            cursor = database.query("packets",
                new String[]{"startSequenceId", "endSequenceId", "sessionId", "createdAt",
                    "compressionType", "packet", "realSize"}, "sessionId=?",
                new String[]{Integer.toString(sessionId)}, null, null, "startSequenceId",
                Integer.toString(100));
            // stop reading once about 1 MiB of packet data is collected
            int size = 0;
            // The size is checked before each row, so the last packet can push a batch past the
            // limit. For example, 1,000,000 bytes plus a 100,000-byte packet gives 1,100,000.
            while (size < 1048576 && cursor.moveToNext()) {
              PacketRecord record = new PacketRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                  cursor.getLong(3), (byte) cursor.getInt(4), cursor.getBlob(5), cursor.getLong(6));
              batch.add(record);
              size += record.packet.length;
            }
            if (!batch.isEmpty()) {
              // Because rows are read in ascending order, this removes the rows just read. Rows
              // left unread have larger ids and stay stored. Rows are removed before they are sent
              // below.
              database.delete("packets", "startSequenceId <= ?",
                  new String[]{String.valueOf(batch.get(batch.size() - 1).startSequenceId)});
            }
          } catch (Throwable throwable) {
            Logger.error(throwable);
            records = Collections.emptyList();
            // Leaves the drain loop, so packets still stored wait for the next SOCKET_CONNECTED.
            break;
          } finally {
            if (cursor != null) {
              cursor.close();
            }
          }

          // Each record is sent with its stored compression type, real size and start-to-end
          // sequence range.
          for (PacketRecord record : records) {
            manager.socketClient.send(new Packet(50, record.realSize, record.compressionType, record.packet,
                new int[]{record.startSequenceId, record.endSequenceId}));
          }
        }

        ((SessionManager) coordinator.target).pause(500L);
        break;
      }

      // Only marks that a connect is in progress; STARTED performs the connect itself.
      case SOCKET_CONNECTING: {
        break;
      }

      case SOCKET_CONNECTING_FAILED: {
        // A failed connect goes through SOCKET_DISCONNECTED, so it follows the same
        // retry-and-backoff path as a closed socket.
        SessionCoordinator.requestState(coordinator, SessionState.SOCKET_DISCONNECTED);
        break;
      }

      default: {
        Logger.info("Not handled state:", coordinator.state.state.name());
      }
    }
  }
}
