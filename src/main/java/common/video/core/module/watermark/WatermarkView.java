/*
 * The screen that WatermarkPresenterImpl hands each successfully parsed share link to.
 */
package common.video.core.module.watermark;

import com.torlavia.nowm.api.bean.VideoParseResult;

public interface WatermarkView {
    void showParseResult(VideoParseResult result);
}
