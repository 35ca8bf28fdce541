package lib.skeleton.core;

// Stand-in for the skeleton-views library's SkeletonScreen (com.ethanhua:skeleton is not served
// here): a placeholder shown while content loads.

public interface LoadingSkeleton {

    void show();

    void hide();
}
