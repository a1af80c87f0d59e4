package com.torlavia.nowm.api.bean;

/**
 * A parsed share link: the video's title, its address without the watermark and its platform.
 */
public class VideoParseResult {
    public String title;
    public String video_without_watermark;
    public String source;

    @Override
    public String toString() {
        return "VideoParseResult{title='" + title + "', video='" + video_without_watermark + "', source='" + source + "'}";
    }
}
