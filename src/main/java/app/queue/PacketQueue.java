/*
 * Holds the executor, consumer and pending entry list that the enqueue and flush tasks share, plus
 * the handle of a scheduled flush that can be cancelled.
 */
package app.queue;

import message.Message2;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Buffers outgoing message entries until they are flushed to the consumer.
 */
public final class PacketQueue {

  public interface PacketConsumer {

  }

  public final ScheduledExecutorService executor;
  public final PacketConsumer consumer;

  public final List<Message2.Entry> pending;
  public ScheduledFuture flushFuture;

  public PacketQueue(ScheduledExecutorService executor, PacketConsumer consumer) {
    AppUtils.checkNotNull(consumer, "consumer must not be null");
    this.executor = executor;
    this.consumer = consumer;
    this.pending = new ArrayList<>();
  }

  public synchronized void cancelFlush() {
    if (flushFuture != null) {
      // Passing false lets a flush already running finish; the field is reset so a later cancel is
      // a no-op.
      flushFuture.cancel(false);
      flushFuture = null;
    }
  }
}
