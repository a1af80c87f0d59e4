/*
 * Screen where a logged-in user pastes a short-video share link and gets a watermark-free result.
 * Pressing paste scans the clipboard for web links and writes supported ones into the URL field.
 * If the field is then non-empty, its text goes to VideoParseTask on an I/O thread and the answer
 * is handled on the main thread. A success hides the steps fragment and shows the result fragment
 * in wm_container, passing the title, clean video URL and source as arguments. initView and
 * initData create the fragments, tutorial entry and clipboard service that a paste needs, and
 * onDestroy cancels pending parses and closes the progress dialog.
 */
package com.melrodor.fm.ui.wm;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import common.analytics.EventTracker;

import com.google.gson.reflect.TypeToken;
import com.torlavia.nowm.api.bean.TutorialConfigBean;
import com.torlavia.nowm.api.bean.VideoParseResult;
import com.torlavia.nowm.base.BaseApp;
import com.torlavia.nowm.base.BaseNormalActivity;
import com.torlavia.nowm.base.mvp.BaseBean;
import com.melrodor.fm.R;
import com.melrodor.fm.ui.home.LoginActivity;
import com.melrodor.fm.ui.misc.InAppBrowserActivity;
import com.reyun.tracking.sdk.Tracking;
import com.tencent.stat.StatConfig;

import core.widget.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import shared.core.common.data.AppKeys;
import common.video.core.data.user.UserManager;
import shared.core.common.util.AppConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClearWatermarkActivity extends BaseNormalActivity {

    @BindView(R.id.title)
    public AppCompatTextView mTitle;

    @BindView(R.id.video_url)
    public AppCompatEditText  videoShareUrl;

    @BindView(R.id.tutorial_entrance_group)
    public ViewGroup  tutorialGroup;
    @BindView(R.id.tutorial_title)
    public AppCompatTextView tutorialTitle;


    /**
     * Set on every success code, before its null check, so a success without data leaves it null.
     */
    public VideoParseResult parseResult = null;

    public ClipboardManager clipboardManager;
    /**
     * Created in initView and added only while the guide is not marked as shown, so it may never
     * be attached.
     */
    public ClearStepsFragment stepsFragment;
    /**
     * Created in initView. The first successful parse adds it to wm_container and later ones show
     * it again, and one argument bundle is reused and updated on each success.
     */
    public Fragment  resultFragment;
    public ProgressDialog progressDialog;
    /**
     * Collects every parse request so onDestroy can cancel all of them in one call.
     */
    public final CompositeDisposable parseRequests = new CompositeDisposable();
    /**
     * Only this code counts as success. Code 1 shows a retry toast, and any other code only hides
     * the dialog.
     */
    public static final int SUCCESS_CODE = 0;

    public UserManager userManager=UserManager.getInstance();

    /**
     * Handles back and paste. A guest who presses paste is sent to the login screen and nothing
     * else runs, not even tracking.
     */
    @OnClick({R.id.im_back, R.id.btn_paste})
    public void onUserAction(View view) {
        if (view.getId() == R.id.im_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_paste) {
            if(!userManager.isLoggedIn()){
                LoginActivity.start(ClearWatermarkActivity.this);
                return;
            }
            // Tracking is set up with the app key and current channel on every paste, before the
            // event is sent. Channels that start with "tt" record a different event name.
            Tracking.setDebugMode(true);
            Tracking.initWithKeyAndChannelId(BaseApp.instance, AppKeys.TrackingKeys.appKey, AppConfig.ChannelInfo.getChannel());
            if (AppConfig.ChannelInfo.getChannel().startsWith("tt")) {
                EventTracker.track(this, "WATERMARK_PASTE_PARSE_X");
            } else {
                EventTracker.track(this, "WATERMARK_PASTE_PARSE");
            }

            ClipData clip = clipboardManager.getPrimaryClip();
            // With no primary clip only the toast is shown; the parse step below still runs if the
            // field already holds text.
            if (clip == null) {
                ToastUtil.show("未检测到支持的视频链接");
            }
            else {
                // Only the first clip item is read.
                ClipData.Item item = clip.getItemAt(0);
                if (item != null && item.getText() != null) {
                    String clipText = item.getText().toString();
                    Pattern p = Patterns.WEB_URL;  //生成urlPattern
                    // Every supported match is written to the field, so with several the last one
                    // wins, and each unsupported match shows its own toast. Text without any link
                    // shows no toast and leaves the field unchanged.
                    Matcher m = p.matcher(clipText);
                    while (m.find()) {//逐个查找剪贴板文本中的链接
                        if (AppConfig.UrlRules.isSupported(m.group())) {//如果找到的是划分规则中的，做导入处理，分享链接导入区

                            String url = m.group();
                            videoShareUrl.setText(url);
                        } else {//不被支持的链接，弹出提示
                            ToastUtil.show("未检测到支持的视频链接");
                        }
                    }

                }
                else {
                    ToastUtil.show("未检测到支持的视频链接");
                }
            }

            // The field, not the clipboard, decides whether to parse. It may hold a link from this
            // paste, an earlier one or typed text, and an empty field sends nothing.
            if(!"".equals(videoShareUrl.getEditableText().toString())) {
                // One dialog is reused across pastes. It is hidden after each response and
                // dismissed with the screen.
                if(progressDialog!=null) {
                    progressDialog.show();
                } else {
                    progressDialog = ProgressDialog.show(this, "提示", "正在解析中", false, true);
                }
                // Work runs on the I/O scheduler while callbacks run on the main thread, which the
                // fragment transactions and dialog calls inside them require.
                parseRequests.add(VideoParseTask.parse(videoShareUrl.getEditableText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseBean<VideoParseResult>>() {

                    @Override
                    public void onNext(BaseBean<VideoParseResult> result) {
                        Log.i(ClearWatermarkActivity.this.tag, "Parse onNext :" + result.toString());
                        // On success the steps fragment is hidden if it was added. The result
                        // fragment gets the original link, title, watermark-free URL and source
                        // under fixed keys.
                        if (result.code == SUCCESS_CODE) {
                            parseResult = result.data;
                            // A success without data changes no fragment and only hides the dialog
                            // below.
                            if (parseResult != null) {
                                if (stepsFragment.isAdded()) {
                                    getSupportFragmentManager().beginTransaction().hide(stepsFragment).commitAllowingStateLoss();
                                }
                                Bundle data = new Bundle();
                                data.putString("VIDEO_RIGIN_URL", videoShareUrl.getEditableText().toString());
                                data.putString("VIDEO_TITLE", parseResult.title);
                                data.putString("VIDEO_URL", parseResult.video_without_watermark);
                                data.putString("VIDEO_SOURCE", parseResult.source);
                                // An answer may come after the screen saved its state: the arguments
                                // of an added fragment are then updated in place, and the commits
                                // allow the state loss.
                                if (resultFragment.getArguments() == null) {
                                    resultFragment.setArguments(data);
                                } else {
                                    resultFragment.getArguments().putAll(data);
                                }
                                if (resultFragment.isAdded()) {
                                    getSupportFragmentManager().beginTransaction().show(resultFragment).commitAllowingStateLoss();
                                } else {
                                    getSupportFragmentManager().beginTransaction().add( R.id.wm_container,resultFragment).commitAllowingStateLoss();
                                }
                            }
                        } else if (result.code  == 1) {
                            ToastUtil.show("再试一次");
                        }
                        // Hidden, not dismissed, so the next paste can show the same dialog again.
                        // This runs for every response code.
                        if(progressDialog!=null){
                            progressDialog.hide();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only logged: the dialog is hidden and no message reaches the
                        // user.
                        Log.i(ClearWatermarkActivity.this.tag, "Parse onError:" +t.getMessage());
                        if(progressDialog!=null){
                            progressDialog.hide();
                        }

                    }

                    @Override
                    public void onComplete() {
                        Log.i(ClearWatermarkActivity.this.tag, "Parse onComplete");
                    }

                }));
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        int color = ContextCompat.getColor(this, R.color.primaryColor);
        getWindow().setStatusBarColor(color);
        mTitle.setText(R.string.title_clear_logo);

        stepsFragment =new ClearStepsFragment();
        resultFragment = new ClearVideoResultFragmentX();

        // The tutorial entry comes from a remote custom property holding JSON. The built-in
        // default has enable set to false, so without a remote value nothing is made visible here.
        String tutorialConfigJson = StatConfig.getCustomProperty(AppKeys.StatKeys.tutorialConfig,
                "{\"title\":\"无水印视频下载教程，点击查看\",\"url\":\"http://static.example/question/question6.html\",\"enable\":false}");
        TutorialConfigBean tutorialConfig = (TutorialConfigBean) AppConfig.JsonUtil.parse(tutorialConfigJson, new TypeToken<TutorialConfigBean>() {
        }.getType());

        // A null parse or enable set to false leaves the group as the layout declares it. When it
        // is enabled, tapping the title opens the configured URL in the in-app browser.
        if (null != tutorialConfig) {
            if (tutorialConfig.enable) {
                tutorialGroup.setVisibility(View.VISIBLE);
                tutorialTitle.setText(tutorialConfig.title);
                tutorialTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InAppBrowserActivity.start(ClearWatermarkActivity.this,tutorialConfig.url);
                    }
                });
            }
        }


        // The guide is added at most once and only while the user manager has not recorded it as
        // shown. This commit happens during setup, so unlike the parse callbacks it does not allow
        // state loss.
        if (!UserManager.getInstance().isGuideShown() && stepsFragment != null) {
            if (!stepsFragment.isAdded()) {
                Log.i(this.tag, "Add clearstepsfragment and commit");
                getSupportFragmentManager().beginTransaction().add(R.id.wm_container, stepsFragment).commit();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept for onUserAction, which reads the primary clip on each paste.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear_wm;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing first stops parse callbacks from touching the fragments and dialog of a
        // destroyed screen. Dismissing then releases the dialog's window, which hide alone does
        // not do.
        parseRequests.dispose();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
