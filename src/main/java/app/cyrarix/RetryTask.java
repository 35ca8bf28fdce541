package app.cyrarix;

/**
 * The next start attempt, scheduled by INITIAL after its back-off.
 */
public final class RetryTask implements Runnable {
    public final SessionCoordinator coordinator;

    public RetryTask(SessionCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
        coordinator.transitionTo(SessionState.STARTING);
    }
}
