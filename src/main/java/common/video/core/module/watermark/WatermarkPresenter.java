package common.video.core.module.watermark;

import common.video.core.base.mvp.BasePresenter;

public interface WatermarkPresenter extends BasePresenter {
    /** Parses a share link; a parsed video goes to the view's showParseResult. */
    void parseUrl(String url);
}
