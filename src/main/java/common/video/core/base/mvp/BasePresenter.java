package common.video.core.base.mvp;

/**
 * A presenter of an MVP screen; destroy lets go of the view and ends the requests it runs.
 */
public interface BasePresenter {
    void destroy();
}
