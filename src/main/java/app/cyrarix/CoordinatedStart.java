package app.cyrarix;

/**
 * Runs the start on the coordinator's thread, after pointing the coordinator at the session.
 */
public final class CoordinatedStart implements Runnable {
    public final SessionCoordinator coordinator;
    public final StartCallback start;

    public CoordinatedStart(SessionCoordinator coordinator, StartCallback start) {
        this.coordinator = coordinator;
        this.start = start;
    }

    @Override
    public void run() {
        coordinator.target = start.session;
        start.run();
    }
}
