/*
 * One GET for the app info, whose answer AppInfoSubscriber reads for the audit flag.
 */
package common.video.core.data;

import com.torlavia.nowm.api.bean.AppInfoEntity;
import com.torlavia.nowm.base.mvp.BaseData;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface AppInfoApi {

    @GET("api/app/info")
    Observable<BaseData<AppInfoEntity>> getAppInfo();
}
