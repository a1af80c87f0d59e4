/*
 * A lazily built singleton: the first getInstance call creates an OkHttp client with 15-second
 * connect and read timeouts and a token interceptor, wraps it in Retrofit with Gson and RxJava 2
 * adapters, and creates the user and app info services once; other services, such as
 * VideoParseTask's, are made from the public retrofit.
 */
package common.video.core.data;

import java.util.concurrent.TimeUnit;

import common.video.core.data.user.UserManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The older version's HTTP client: one Retrofit on the backend, sending the stored login token,
 * and the API services made from it.
 */
public class ApiManager {

    private static ApiManager instance;

    public final Retrofit retrofit;
    public final UserApi userApi;
    public final AppInfoApi appInfoApi;

    /**
     * Synchronized so two threads calling first cannot build two clients.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on every request, so a login or logout applies to the next
                    // call without rebuilding; with no token the header is left out.
                    String token = UserManager.getLoginToken();
                    if (token != null) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        userApi = retrofit.create(UserApi.class);
        appInfoApi = retrofit.create(AppInfoApi.class);
    }
}
