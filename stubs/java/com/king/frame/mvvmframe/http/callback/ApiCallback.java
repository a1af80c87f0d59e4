// Stand-in for MVVMFrame (not served): a Retrofit callback that hands on the body or the error.
package com.king.frame.mvvmframe.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onResponse(Call<T> call, T result);

    public abstract void onError(Call<T> call, Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResponse(call, response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, t);
    }
}
