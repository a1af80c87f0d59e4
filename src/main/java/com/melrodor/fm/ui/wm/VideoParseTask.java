package com.melrodor.fm.ui.wm;

import com.torlavia.nowm.api.bean.VideoParseResult;
import com.torlavia.nowm.base.mvp.BaseBean;

import common.video.core.data.ApiManager;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parses a share link through the backend: code 0 with the video, code 1 for a link it can't
 * parse.
 */
public final class VideoParseTask {

    public interface Api {
        @FormUrlEncoded
        @POST("api/video/parse")
        Observable<BaseBean<VideoParseResult>> parse(@Field("url") String url);
    }

    public static Observable<BaseBean<VideoParseResult>> parse(String url) {
        return ApiManager.getInstance().retrofit.create(Api.class).parse(url);
    }
}
