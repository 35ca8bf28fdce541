package app.cyrarix.common.messaging;

import app.queue.PacketEnqueueTask;
import app.queue.PacketFlushTask;
import app.queue.PacketQueue;
import app.sdk.core.events.registry.ClassRegistry;
import lib.inspector.sdk.messaging.sender.EventSender;
import message.Message2;

import java.util.concurrent.TimeUnit;

/**
 * Queues each event under its monitor and @Event name; the queue flushes them as one batch
 * FLUSH_DELAY_MS after the first event that found it idle.
 */
public final class MessageSender implements EventSender {
    public static final long FLUSH_DELAY_MS = 200;
    public final PacketQueue queue;

    public MessageSender(PacketQueue queue) {
        this.queue = queue;
    }

    @Override
    public void send(String monitorId, Object event) {
        send(monitorId, event, new int[0]);
    }

    @Override
    public void send(String monitorId, Object event, int[] indexes) {
        queue.executor.execute(new PacketEnqueueTask(queue, new Message2.Entry(monitorId,
                ClassRegistry.register(event.getClass()), event)));
        synchronized (queue) {
            if (queue.flushFuture == null || queue.flushFuture.isDone()) {
                queue.flushFuture = queue.executor.schedule(new PacketFlushTask(queue), FLUSH_DELAY_MS, TimeUnit.MILLISECONDS);
            }
        }
    }
}
