/*
 * Plays the VIDEO_URL argument in a JZVideoPlayer, titled with VIDEO_TITLE. Playback restarts each
 * time the fragment is shown again, and that also forgets the earlier download. onUserAction
 * handles three buttons. Close stops all players and hides the fragment. Download saves the video
 * into the app's movies folder. The MD5 button passes the saved file's path to MD5ModifyActivity,
 * or asks for a download first.
 */
package com.melrodor.fm.ui.wm;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.jzvd.JZVideoPlayer;

import com.melrodor.fm.R;
import com.torlavia.nowm.base.BaseNormalFragment;

import java.io.File;

import common.core.app.util.PlayHelper;
import core.widget.toast.ToastUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The parsed video (arguments VIDEO_TITLE, VIDEO_URL): plays it, saves it, and opens the saved
 * file for a new MD5.
 */
public class ClearVideoResultFragmentX extends BaseNormalFragment {

    public AppCompatTextView videoTitle;
    public JZVideoPlayer videoPlayer;
    public AppCompatTextView mModifyMd5;
    public ViewGroup tutorialGroup;
    public AppCompatTextView tutorialTitle;

    /**
     * The saved video of the shown result, null until it is downloaded.
     */
    public File savedFile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clear_video_result;
    }

    @Override
    public void initView() {
        showResult();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Close hides the fragment instead of removing it, so when it becomes visible again the
        // result is shown and played afresh.
        if (!hidden) showResult();
    }

    public void showResult() {
        Bundle data = getArguments();
        // Reset so the MD5 button cannot use a file saved for an earlier result.
        savedFile = null;
        mModifyMd5.setText(R.string.result_modify_md5_hint);
        videoTitle.setText(data.getString("VIDEO_TITLE"));
        videoPlayer.setUp(data.getString("VIDEO_URL"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, data.getString("VIDEO_TITLE"));
        videoPlayer.startVideo();
    }

    public void onUserAction(View v) {
        if (v.getId() == R.id.ic_close) {
            // releaseAllVideos stops every JZVideoPlayer, not only this one, before the fragment
            // is hidden.
            JZVideoPlayer.releaseAllVideos();
            getParentFragmentManager().beginTransaction().hide(this).commit();
        } else if (v.getId() == R.id.im_download) {
            download(getArguments().getString("VIDEO_URL"));
        } else if (v.getId() == R.id.btn_modify_md5) {
            if (savedFile == null) {
                // The MD5 button only works after a successful download in the current showing.
                ToastUtil.show("请先下载视频");
            } else {
                MD5ModifyActivity.start(getContext(), savedFile.getPath());
            }
        }
    }

    public void download(String url) {
        // The name is the current time in milliseconds, so each download writes a new file rather
        // than overwriting an earlier one.
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), System.currentTimeMillis() + ".mp4");
        ToastUtil.show("开始下载");
        // PlayHelper.save runs on an IO thread. savedFile and the hint text change only in the
        // success callback, on the main thread.
        Observable.fromCallable(() -> PlayHelper.save(url, file)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> {
            savedFile = saved;
            mModifyMd5.setText(getString(R.string.result_saved, saved.getPath()));
            ToastUtil.show("视频已保存");
        }, e -> ToastUtil.show("下载失败"));
    }
}
