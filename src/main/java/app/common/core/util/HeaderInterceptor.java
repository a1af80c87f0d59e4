/*
 * OkHttp interceptor that copies each outgoing request and adds the login token that UserManager
 * holds at the moment of sending.
 */
package app.common.core.util;

import java.io.IOException;

import common.video.core.data.user.UserManager;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored login token with each request (header token).
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        String token = UserManager.getLoginToken();
        // With no token the request goes on unchanged; header() replaces any token header already
        // set instead of adding a second one.
        if (token != null) {
            request.header("token", token);
        }
        return chain.proceed(request.build());
    }
}
