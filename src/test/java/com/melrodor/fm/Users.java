package com.melrodor.fm;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torlavia.nowm.api.bean.UserInfoEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.fakes.RoboCursor;

import common.video.core.data.user.UserManager;
import core.app.shared.util.WeChatAuthHelper;

/** Helpers of the older version's screen tests. */
public final class Users {

    /** Stores a signed-in user; vip 0 for none, expiry days ahead of now. */
    public static void signIn(String token, int vip, long expireDays) {
        UserInfoEntity user = new UserInfoEntity();
        user.token = token;
        user.userId = 7;
        user.nickName = "tester";
        user.vip = vip;
        user.vipExpireDate = System.currentTimeMillis() / 1000 + expireDays * 86400;
        UserManager.getInstance().saveUserInfo(user);
    }

    /** What the action sends through the app's WeChat API, which still sends it on. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseReq> List<T> weChatRequests(Runnable action) throws ReflectiveOperationException {
        List<T> sent = new ArrayList<>();
        WeChatAuthHelper helper = WeChatAuthHelper.getInstance();
        IWXAPI api = helper.api;
        Field field = WeChatAuthHelper.class.getField("api");
        field.setAccessible(true);
        field.set(helper, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((T) args[0]);
            return method.invoke(api, args);
        }));
        try {
            action.run();
        } finally {
            field.set(helper, api);
        }
        return sent;
    }

    /** Lets the content resolver answer the URI with one column, a row for each value. */
    public static RoboCursor provide(ContentResolver resolver, Uri uri, String column, Object... values) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(column));
        Object[][] rows = new Object[values.length][];
        for (int i = 0; i < values.length; i++) {
            rows[i] = new Object[]{values[i]};
        }
        cursor.setResults(rows);
        shadowOf(resolver).setCursor(uri, cursor);
        return cursor;
    }

    /** Lays a list out so that its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Clicks a view and runs what the click posted (ButterKnife's click debounce among it). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After a PaySuccessEvent every application object of the test run fetches the user again;
     * lets those answers land before the next test starts.
     */
    public static void settleUserRefreshes() throws InterruptedException {
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
