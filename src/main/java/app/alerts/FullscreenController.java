package app.alerts;

/**
 * Fullscreen video in the app's web views: the screen that hosts the page is told when it enters
 * or leaves fullscreen.
 */
public class FullscreenController {

    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }
}
