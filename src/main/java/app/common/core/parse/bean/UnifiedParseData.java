package app.common.core.parse.bean;

import common.core.app.net.model.RequestData;

/**
 * A parsed share link: its title and video, and the poster of RequestData.
 */
public class UnifiedParseData extends RequestData {
    public String title;
    public String videoUrl;
}
