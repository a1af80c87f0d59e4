package common.video.core.data;

import com.torlavia.nowm.api.bean.UserInfoEntity;
import com.torlavia.nowm.base.mvp.BaseData;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface UserApi {

    /**
     * The user of the login token that the client sends.
     */
    @GET("api/user/info")
    Observable<BaseData<UserInfoEntity>> fetchUserInfo();
}
