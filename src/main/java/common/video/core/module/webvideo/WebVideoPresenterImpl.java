/*
 * Holds the web video view until destroy releases it; it does no other work.
 */
package common.video.core.module.webvideo;

public class WebVideoPresenterImpl implements WebVideoPresenter {

    public WebVideoView view;

    public WebVideoPresenterImpl(WebVideoView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        view = null;
    }
}
