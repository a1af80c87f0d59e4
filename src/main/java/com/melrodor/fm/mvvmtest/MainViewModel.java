/*
 * Runs the screen's backend requests and hands their results to the UI through LiveData. Each
 * request method sets status 0 and enqueues a call from the frame's Retrofit service. In the
 * callback, a failure reports the throwable's message with status 3; a body with code 200 sets
 * status 1 and posts the data to that method's own LiveData; any other code forwards the server
 * message, and a missing body forwards the ex_retrofit string. Getters expose each MutableLiveData
 * only as LiveData, so only this class writes them, and the code-based login also stores the
 * returned user fields in SpStorage.
 */
package com.melrodor.fm.mvvmtest;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.king.frame.mvvmframe.base.BaseModel;
import com.king.frame.mvvmframe.base.DataViewModel;
import com.king.frame.mvvmframe.http.callback.ApiCallback;
import com.melrodor.fm.R;

import app.common.core.account.JhmInfo;
import app.common.core.login.SendCodeResult;
import app.common.core.login.UserInfo;
import app.common.core.util.DeviceInfo;
import app.main.core.util.SpStorage;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class MainViewModel extends DataViewModel {

    /**
     * Created without a value, so observers get nothing until getOilPriceInfo receives a 200
     * response.
     */
    private MutableLiveData<List<Object>> oilLiveData = new MutableLiveData<>();

    private MutableLiveData<UserInfo> loginData = new MutableLiveData<>();//登录信息

    private MutableLiveData<UserInfo> selectUserData = new MutableLiveData<>();//用户信息

    private MutableLiveData<JhmInfo> jhmState = new MutableLiveData<>();//激活码状态

    private MutableLiveData<JhmInfo> selectJhmTime = new MutableLiveData<>();//激活码到期时间

    private MutableLiveData<SendCodeResult> sendPhoneCode = new MutableLiveData<>();//验证码

    private MutableLiveData<UserInfo> phoneLogin = new MutableLiveData<>();//手机号登录信息

    /**
     * Read-only view of the verification-code result that sendCode posts.
     */
    public LiveData<SendCodeResult> getActhCode() {
        return sendPhoneCode;
    }

    /**
     * Read-only view of the activation result that submitJhmCode posts.
     */
    public LiveData<JhmInfo> getJhmStatus() {
        return jhmState;
    }

    @Inject
    public MainViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Requests the list from the one endpoint whose path is fixed in ApiService; the items stay
     * untyped Objects as Gson parsed them.
     */
    public void getOilPriceInfo() {
        updateStatus(0);
        getRetrofitService(ApiService.class).getOilPriceInfo().enqueue(new ApiCallback<Result<List<Object>>>() {
            @Override
            public void onError(Call<Result<List<Object>>> call, Throwable t) {
                updateStatus(3, true);
                sendMessage(t.getMessage(), true);
            }

            @Override
            public void onResponse(Call<Result<List<Object>>> call, Result<List<Object>> data) {
                // data is null when the response has no parsed body. Only the 200 branch updates
                // the status; the other two branches only send a message.
                if (data != null) {
                    if (data.getCode() == 200) {
                        updateStatus(1, true);
                        // postValue works off the main thread, but if several values are posted
                        // before the main thread runs, observers see only the last one.
                        oilLiveData.postValue(data.getData());
                    } else {
                        sendMessage(data.getMessage(), true);
                    }
                } else {
                    sendMessage(R.string.ex_retrofit, true);
                }
            }
        });
    }

    public LiveData<List<Object>> getOilLiveData() {
        return oilLiveData;
    }

    //获取登陆信息，成功后保存用户数据
    public void getLoginInfo(String code) {
        // Sends the passed code as the "code" form field to v1/user/login/.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("code", code);
        params.put("sign","");

        updateStatus(0);
        // enqueue returns at once, and the callback runs later when the response or failure
        // arrives.
        getRetrofitService(ApiService.class).getLogin("v1/user/login/",params).enqueue(new ApiCallback<Result<UserInfo>>() {
            @Override
            public void onError(Call<Result<UserInfo>> call, Throwable t) {
                updateStatus(3, true);
                sendMessage(t.getMessage(), true);
                Log.i("zwl", "onError: " + t.getMessage());
            }

            @Override
            public void onResponse(Call<Result<UserInfo>> call, Result<UserInfo> data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        updateStatus(1, true);
                        // The user is posted first and then stored. The stored fields are read
                        // straight from getData(), so a 200 response is expected to carry a
                        // non-null user.
                        loginData.postValue(data.getData());
                        UserInfo datum = data.getData();
                        // Stores a login flag together with the nickname, head URL, token, user id
                        // and VIP grade under fixed keys.
                        SpStorage.getInstance().put("logonWeChar", Boolean.TRUE);
                        SpStorage.getInstance().put("userName", datum.getNickName());
                        SpStorage.getInstance().put("userIcon", datum.getHeadUrl());
                        SpStorage.getInstance().put("token", datum.getToken());
                        SpStorage.getInstance().put("userId", datum.getUserId());
                        SpStorage.getInstance().put("vipGrade", datum.getVipGrade());
                    } else {
                        sendMessage(data.getMessage(), true);
                    }
                } else {
                    sendMessage(R.string.ex_retrofit, true);
                }
            }
        });
    }

    /**
     * Has the same name as the request method but takes no argument; it returns the LiveData that
     * getLoginInfo(String) fills.
     */
    public LiveData<UserInfo> getLoginInfo() {
        return loginData;
    }
    //回显用户信息
    public LiveData<UserInfo> selectUserInfo() {
        return selectUserData;
    }
    //激活码到期时间
    public LiveData<JhmInfo> getSelectJhmTime() {
        return selectJhmTime;
    }
    //发送验证码
    public void sendCode(String phoneNum,String deviceId) {
        // The map is String-valued because ApiService.sendCode declares a Map<String, String>
        // field map. The result goes to sendPhoneCode and is read through getActhCode.
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNum", phoneNum);
        params.put("deviceId", deviceId);

        updateStatus(0);
        getRetrofitService(ApiService.class).sendCode("v1/verification/code/issue/",params).enqueue(new ApiCallback<Result<SendCodeResult>>() {

            @Override
            public void onError(Call<Result<SendCodeResult>> call, Throwable t) {
                updateStatus(3, true);
                sendMessage(t.getMessage(), true);

            }

            @Override
            public void onResponse(Call<Result<SendCodeResult>> call, Result<SendCodeResult> data) {
                if (data != null) {
                    Log.e("zwl", "onResponse:  " + data.getCode());
                    if (data.getCode() == 200) {
                        updateStatus(1, true);
                        sendPhoneCode.postValue(data.getData());
                    } else {
                        sendMessage(data.getMessage(), true);
                    }
                } else {
                    sendMessage(R.string.ex_retrofit, true);
                }
            }
        });
    }
    //手机号登录信息
    public LiveData<UserInfo> getLoginUserInfo() {
        return phoneLogin;
    }
    //手机号登录
    public void phoneLogin(Context context,String phoneNum,String code,String deviceId) {
        // Posts to v5/user/login/ through the same getLogin method as the code login, but the user
        // is only posted to phoneLogin and is not stored in SpStorage.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phoneNum", phoneNum);
        params.put("code", code);
        params.put("deviceId", deviceId);

        updateStatus(0);
        getRetrofitService(ApiService.class).getLogin("v5/user/login/",params).enqueue(new ApiCallback<Result<UserInfo>>() {

            @Override
            public void onError(Call<Result<UserInfo>> call, Throwable t) {
                updateStatus(3, true);
                sendMessage(t.getMessage(), true);
                // Shows a Toast with the passed Context in addition to sendMessage. The "" +
                // prefix turns a null message into the text "null" instead of passing null.
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<Result<UserInfo>> call, Result<UserInfo> data) {
                if (data != null) {
                    Log.e("zwl", "onResponse:  " + data.getCode());
                    if (data.getCode() == 200) {
                        updateStatus(1, true);
                        phoneLogin.postValue(data.getData());
                    } else {
                        Toast.makeText(context, "" + data.getMessage(), Toast.LENGTH_SHORT).show();
                        sendMessage(data.getMessage(), true);
                    }
                } else {
                    // A missing body gets no Toast here, only the ex_retrofit message.
                    sendMessage(R.string.ex_retrofit, true);
                }
            }
        });
    }

    //查询激活码
    public void queryJhmCode( ) {
        HashMap<String, String> params = new HashMap<>();
        // toString is called on DeviceInfo.mac, so it must be set before this runs. The query goes
        // to v1/livem/expire, and its result goes to selectJhmTime.
        params.put("mac", DeviceInfo.mac.toString());

        updateStatus(0);
        getRetrofitService(ApiService.class).queryCode("v1/livem/expire",params).enqueue(new ApiCallback<Result<JhmInfo>>() {

            @Override
            public void onError(Call<Result<JhmInfo>> call, Throwable t) {
                updateStatus(3, true);
                sendMessage(t.getMessage(), true);
            }

            @Override
            public void onResponse(Call<Result<JhmInfo>> call, Result<JhmInfo> data) {
                if (data != null) {
                    Log.e("zwl", "onResponse:  " + data.getCode());
                    if (data.getCode() == 200) {
                        updateStatus(1, true);
                        selectJhmTime.postValue(data.getData());
                    } else {
                        sendMessage(data.getMessage(), true);
                    }
                } else {
                    sendMessage(R.string.ex_retrofit, true);
                }
            }
        });
    }
    //发送激活码
    public void submitJhmCode(String code) {
        // Posts the device's mac and the entered code as form fields to v1/livem/active, and the
        // result reaches observers through getJhmStatus.
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", DeviceInfo.mac.toString());
        params.put("code", code);

        updateStatus(0);
        getRetrofitService(ApiService.class).useCodeDate("v1/livem/active",params).enqueue(new ApiCallback<Result<JhmInfo>>() {

            @Override
            public void onError(Call<Result<JhmInfo>> call, Throwable t) {
                updateStatus(3, true);
                sendMessage(t.getMessage(), true);
            }

            @Override
            public void onResponse(Call<Result<JhmInfo>> call, Result<JhmInfo> data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        updateStatus(1, true);
                        jhmState.postValue(data.getData());
                    } else {
                        sendMessage(data.getMessage(), true);
                    }
                } else {
                    sendMessage(R.string.ex_retrofit, true);
                }
            }
        });
    }
    //回显用户信息
    public void selectUserMessgae() {
        // The map stays empty, so the POST to v1/user/info carries no form fields, and the user
        // comes back through selectUserInfo.
        HashMap<String, Object> params = new HashMap<String, Object>();

        updateStatus(0);
        getRetrofitService(ApiService.class).selectUserMessgae("v1/user/info",params).enqueue(new ApiCallback<Result<UserInfo>>() {

            @Override
            public void onError(Call<Result<UserInfo>> call, Throwable t) {
                updateStatus(3, true);
                sendMessage(t.getMessage(), true);
            }

            @Override
            public void onResponse(Call<Result<UserInfo>> call, Result<UserInfo> data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        updateStatus(1, true);
                        selectUserData.postValue(data.getData());

                    } else {
                        sendMessage(data.getMessage(), true);
                    }
                } else {
                    sendMessage(R.string.ex_retrofit, true);
                }
            }
        });
    }
}
