/*
 * Application subclass that sets up the app's SDKs at process start and keeps the stored user info
 * fresh. onCreate registers this object with EventBus, then configures the customer-service SDK,
 * the video player classes, Aria and Umeng analytics, and starts an app-info request without
 * waiting for it. refreshUserInfo fetches the user on an IO thread, saves it through UserManager
 * and posts UserInfoChangedEvent. It is triggered by PaySuccessEvent and by SyncUserEvent, which
 * onCreate posts itself when a user is already stored. Registration must come first, or that
 * closing post would reach no handler here.
 */
package com.melrodor.fm;

import android.util.Log;

import com.arialyy.aria.core.Aria;
import com.torlavia.nowm.api.bean.UserInfoEntity;
import com.torlavia.nowm.base.BaseApp;
import com.torlavia.nowm.base.mvp.BaseData;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;

import common.fm.app.AppInfoSubscriber;
import common.fm.app.service.UnicornProvider;
import common.startup.core.Bootstrap;
import common.video.core.config.setup.ChannelConfig;
import common.video.core.config.setup.PlayerConfig;
import common.video.core.data.ApiManager;
import common.video.core.data.AppConstants;
import common.video.core.data.AppInfoApi;
import common.video.core.data.UserApi;
import common.video.core.data.event.PaySuccessEvent;
import common.video.core.data.event.SyncUserEvent;
import common.video.core.data.event.UserInfoChangedEvent;
import common.video.core.data.user.UserManager;

import jonathanfinerty.once.Amount;
import jonathanfinerty.once.Once;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class FlashingMaterialApp extends BaseApp {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Both handles are read from the ApiManager singleton when the object is built: userApi serves
     * refreshUserInfo and appInfoApi serves onCreate.
     */
    public UserApi userApi = ApiManager.getInstance().userApi;
    public AppInfoApi appInfoApi = ApiManager.getInstance().appInfoApi;

    @Override
    public void onCreate() {
        // Runs BaseApp's setup before the inherited application and tag members are read below.
        super.onCreate();

        // EventBus throws if a subscriber registers twice, so the check keeps a repeated onCreate
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //init qiyukf
        Unicorn.init(application, "YOUR_QIYU_APP_KEY", options(), new UnicornProvider(application));

        // reading the field forces Bootstrap to be initialised
        Object bootstrap = Bootstrap.instance;

        //init video
        PlayerConfig.context = getApplicationContext();

        //init aria api
        Aria.init(this);

        // Class objects are stored, not instances, so whatever reads PlayerConfig creates the
        // player and cache managers itself.
        PlayerConfig.playerManager = Exo2PlayerManager.class;
        PlayerConfig.cacheManager = ExoPlayerCacheManager.class;


        // The timestamp is only logged, to mark when the app-info request started.
        long timeStamp = System.currentTimeMillis();
        Log.i(tag, "getAppInfo at:" + timeStamp);

        // The request runs on the IO scheduler and its result goes to AppInfoSubscriber on the
        // main thread; onCreate goes on without waiting.
        appInfoApi.getAppInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new AppInfoSubscriber(this));

        //预初始化组件
        UMConfigure.preInit(this,  AppConstants.UmengConfig.APP_KEY, ChannelConfig.getChannel());
        //页面数据采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // Amount.exactly(0) is true while "tag_user_active" has been marked zero times for this
        // install. Until then the full Umeng setup below runs on each start; preInit above runs
        // every time.
        if (Once.beenDone(
                Once.THIS_APP_INSTALL,
                "tag_user_active",
                Amount.exactly(0))) {

            UMConfigure.init(this,  AppConstants.UmengConfig.APP_KEY, ChannelConfig.getChannel(),
                    UMConfigure.DEVICE_TYPE_PHONE, "");

            UMConfigure.setLogEnabled(true);
            final UMRemoteConfig remoteConfig = UMRemoteConfig.getInstance();
            // Auto-update mode lets the remote config refresh itself without an explicit fetch
            // call here.
            RemoteConfigSettings settings = new RemoteConfigSettings.Builder()
                    .setAutoUpdateModeEnabled(true)
                    .build();
            remoteConfig.setConfigSettings(settings);
            // These XML defaults answer getConfigValue until fetched values have been activated.
            remoteConfig.setDefaults(R.xml.remote_config_defaults);
            // A fetched config is not used until it is activated. onFetchComplete therefore calls
            // activeFetchConfig, and onActiveComplete then logs the now active "CS" value.
            remoteConfig.setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
                @Override
                public void onFetchComplete() {
                    Log.i(tag, "UMENG CONFIG FETCH----");
                    UMRemoteConfig.getInstance().activeFetchConfig();
                }

                @Override
                public void onActiveComplete() {
                    Log.i(tag, "UMENG NEW CONFIG ACTIVE----");
                    Log.i(tag, "CS-" + remoteConfig.getConfigValue("CS"));
                }
            });
        }

        // The post happens only when a user is stored. Because onCreate runs on the main thread
        // and the handler uses ThreadMode.MAIN, EventBus calls onSyncUserEvent at once, which
        // starts refreshUserInfo.
        if (UserManager.getUserInfo() != null) {
            EventBus.getDefault().post(new SyncUserEvent());
        }
    }

    /**
     * Builds the customer-service options. UI customization, with the user's head URL as right
     * avatar and audio hidden, is set only when a user is stored; otherwise the SDK defaults
     * apply.
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        UserInfoEntity userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            UICustomization uiCustomization = new UICustomization();
            uiCustomization.rightAvatar=userInfo.getHeadUrl();
            uiCustomization.titleBarStyle=0;
            uiCustomization.hideAudio=true;
            options.uiCustomization = uiCustomization;
        }
        return options;
    }


    public final void refreshUserInfo() {
        userApi.fetchUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseData<UserInfoEntity>>() {
                    @Override
                    public void onNext(BaseData<UserInfoEntity> data) {
                        // data.getData() must not be null, since toString is called on it before
                        // anything is saved.
                        Log.i(tag, "refresh user info:"+data.getData().toString());
                        UserManager.getInstance().saveUserInfo(data.getData());
                        // The event is posted after the save, so subscribers that read UserManager
                        // see the new info.
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs on the main thread after a payment succeeds, so the stored user reflects the new
     * purchase state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessNotify(PaySuccessEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncUserEvent(SyncUserEvent event) {
        refreshUserInfo();
    }
}
