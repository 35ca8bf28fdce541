/*
 * Holds a public atomic counter, starting at zero, for callers to share.
 */
package protocol.packet;

import java.util.concurrent.atomic.AtomicInteger;

public final class Sequencer {
    public final AtomicInteger counter = new AtomicInteger(0);
}
