/*
 * Runnable that, when run, appends one message entry to its queue's pending list; it takes no lock
 * itself.
 */
package app.queue;

import message.Message2;

public class PacketEnqueueTask implements Runnable {

    public final PacketQueue queue;
    public final Message2.Entry packet;

    public PacketEnqueueTask(PacketQueue queue, Message2.Entry packet) {
        this.queue = queue;
        this.packet = packet;
    }

    @Override
    public void run() {
        queue.pending.add(packet);
    }
}
