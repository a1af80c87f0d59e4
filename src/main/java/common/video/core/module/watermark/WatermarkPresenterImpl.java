/*
 * Parses a share link on an IO thread and hands each successful result to the view on the main
 * thread. destroy disposes the pending parses and then drops the view.
 */
package common.video.core.module.watermark;

import com.melrodor.fm.ui.wm.VideoParseTask;

import common.log.util.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class WatermarkPresenterImpl implements WatermarkPresenter {

    public WatermarkView view;
    /**
     * Collects each parse subscription so that destroy can dispose all of them in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public WatermarkPresenterImpl(WatermarkView view) {
        this.view = view;
    }

    @Override
    public void parseUrl(String url) {
        disposables.add(VideoParseTask.parse(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only a zero code with data reaches the view; any other answer shows nothing.
                    if (result.code == 0 && result.data != null) view.showParseResult(result.data);
                }, e -> Logger.error("WatermarkPresenter", e.getMessage())));
    }

    @Override
    public void destroy() {
        // Disposing first means no pending parse can call the view after it is set to null.
        disposables.clear();
        view = null;
    }
}
