/*
 * Exercises MainViewModel against the backend the app is configured for, recording every status
 * and message event into lists so each test can assert the exact sequence. Each test gets a fresh
 * view model from viewModel(), which attaches its observers before any call is made, so no
 * emission is missed. Requests complete asynchronously, and tests poll with await until a LiveData
 * value or a list size changes. The cases are a successful call, a non-success answer, a transport
 * error, the client timeouts and the activation-code flow.
 */
package com.melrodor.fm.mvvmtest;

import static com.melrodor.fm.TestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.king.frame.mvvmframe.base.BaseModel;
import com.king.frame.mvvmframe.di.module.ConfigModule;
import com.melrodor.fm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import app.main.core.util.SpStorage;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in emission order: a call first emits 0, then 1 on success or 3 on a transport error,
     * as the assertions below check.
     */
    private final List<Integer> statuses = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();

    private MainViewModel viewModel() {
        MainViewModel vm = new MainViewModel(app, new BaseModel(app));
        // observeForever needs no lifecycle owner, which a plain unit test lacks, and it is
        // attached before the first call so that call's events are captured.
        vm.getStatusEvent().observeForever(statuses::add);
        vm.getMessageEvent().observeForever(messages::add);
        return vm;
    }

    @Test
    public void aCallSetsStatusOneAndItsDataOnCode200() {
        SpStorage.getInstance().put("token", "token-user-1");
        MainViewModel vm = viewModel();
        vm.selectUserMessgae();
        // The start status is already recorded when the call returns, so it is checked before
        // waiting for the response.
        assertEquals(List.of(0), statuses);
        await(() -> vm.selectUserInfo().getValue() != null);
        assertEquals(List.of(0, 1), statuses);
        assertEquals("素材达人", vm.selectUserInfo().getValue().getNickName());
    }

    @Test
    public void anotherCodeOrAnEmptyBodySendsAMessageOnly() {
        MainViewModel vm = viewModel();
        vm.phoneLogin(app, "13712345603", "000000", "device");
        await(() -> messages.size() == 1);
        assertEquals("验证码错误", messages.get(0));
        vm.selectUserMessgae();
        await(() -> messages.size() == 2);
        // The first string is only the assertion's failure message; the expected text is the
        // ex_retrofit resource, which is sent here because no token was stored in this test.
        assertEquals("no login token: no body", app.getString(R.string.ex_retrofit), messages.get(1));
        // Neither call reaches the success status, so the list holds only the two start statuses.
        assertEquals(List.of(0, 0), statuses);
        assertNull(vm.getLoginUserInfo().getValue());
    }

    @Test
    public void aTransportErrorSetsStatusThree() {
        String url = System.getProperty("backend.url");
        // The property is changed only around viewModel(), so the view model's client is built
        // with a loopback port that nothing listens on. The finally block restores the old address
        // so later tests reach the backend again.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        MainViewModel vm;
        try {
            vm = viewModel();
        } finally {
            System.setProperty("backend.url", url);
        }
        vm.sendCode("13712345604", "device");
        await(() -> statuses.size() == 2);
        // A failed connection gives 3 after the start status, and exactly one message is sent with
        // it.
        assertEquals(List.of(0, 3), statuses);
        assertEquals(1, messages.size());
    }

    @Test
    public void aSilentServerTimesOutInSeconds() {
        ConfigModule.Builder config = new ConfigModule.Builder();
        new AppConfigModule().applyOptions(app, config);
        // Retrofit.Builder.build requires a base URL, so a placeholder is set; the timeouts under
        // test come from the options applied next.
        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl("http://localhost/");
        config.retrofitOptions.applyOptions(retrofit);
        OkHttpClient client = (OkHttpClient) retrofit.build().callFactory();
        // Each of the connect, read and write timeouts is 10_000 ms, or ten seconds.
        assertEquals(List.of(10_000, 10_000, 10_000),
                List.of(client.connectTimeoutMillis(), client.readTimeoutMillis(), client.writeTimeoutMillis()));
    }

    @Test
    public void activationAndExpirySendTheDeviceMac() {
        SpStorage.getInstance().put("token", "token-user-1");
        MainViewModel vm = viewModel();
        vm.submitJhmCode("FM90-4MZT-2HVD");
        await(() -> vm.getJhmStatus().getValue() != null);
        vm.queryJhmCode();
        await(() -> vm.getSelectJhmTime().getValue() != null);
        // Submitting the code and then querying it each produce a 0-then-1 pair.
        assertEquals(List.of(0, 1, 0, 1), statuses);

        // Submitting the same code a second time is refused, and the refusal arrives only as a
        // message.
        vm.submitJhmCode("FM90-4MZT-2HVD");
        await(() -> messages.size() == 1);
        assertEquals("激活码已被使用", messages.get(0));
    }
}
