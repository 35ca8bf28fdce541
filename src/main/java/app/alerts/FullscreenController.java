package app.alerts;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Fullscreen video in the app's web views: the screen that hosts the page is told when it enters
 * or leaves fullscreen. While a page shows its video fullscreen, the page's layout is hidden and
 * the video's view fills the video layout.
 */
public class FullscreenController extends WebChromeClient {

    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    public final View pageLayout;
    public final ViewGroup videoLayout;
    public final FullscreenListener listener;
    public View videoView;
    public CustomViewCallback videoCallback;

    public FullscreenController(View pageLayout, ViewGroup videoLayout, FullscreenListener listener) {
        this.pageLayout = pageLayout;
        this.videoLayout = videoLayout;
        this.listener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (videoView != null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoCallback = callback;
        pageLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        listener.onFullscreenChanged(true);
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) {
            return;
        }
        videoLayout.removeView(videoView);
        videoLayout.setVisibility(View.GONE);
        pageLayout.setVisibility(View.VISIBLE);
        videoCallback.onCustomViewHidden();
        videoView = null;
        videoCallback = null;
        listener.onFullscreenChanged(false);
    }
}
