/*
 * Home tab for watermark tools. Each entrance goes through onUserAction, which opens the paste
 * screen, web video screen, batch parse, MD5 change, a guide page or the share sheet. Most
 * entrances first pass checkLogin, which opens the login screen and returns false for a guest, and
 * batch parse also needs VIP. onActivityResult takes a video picked under request code 255, looks
 * up its file path through the content resolver and opens MD5ModifyActivity with that path.
 */
package com.melrodor.fm.ui.wm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlavia.nowm.base.BaseNormalFragment;
import com.melrodor.fm.R;
import com.melrodor.fm.ui.home.JoinVipActivity;
import com.melrodor.fm.ui.home.LoginActivity;
import com.melrodor.fm.ui.misc.InAppBrowserActivity;
import com.torlavia.nowm.module.webvideo.WebVideoActivity;

import common.video.core.data.user.UserManager;
import shared.core.common.util.ShareUtils;

public class ClearWatermarkFragment extends BaseNormalFragment {

    @BindView(R.id.wm_entrance)
    public ViewGroup wmEntrance;

    /**
     * Pairs each media kind with its external content URI and the column that holds a file path;
     * only the video column is read here.
     */
    public enum SelectType {
        audio(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA),
        video(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA),
        image(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA);
        public Uri externalContentUri;
        public String data;

        SelectType(Uri external, String media) {
            this.externalContentUri = external;
            this.data = media;
        }
    }

    @Override
    public void playEntranceAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.wm_entrance_anim);
        wmEntrance.startAnimation(animation);
    }

    /**
     * Returns true for a logged-in user. Otherwise it starts the login screen and returns false,
     * so the caller does nothing more.
     */
    public boolean checkLogin() {
        if (!UserManager.getInstance().isLoggedIn()) {
            LoginActivity.start(this.getContext());
            return false;
        }
        return true;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode , @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays empty unless every check below passes, and an empty path ends the method without
        // starting anything.
        String videoPath = "";
        final int code = 255;
        // Another request code, a cancelled pick or a null intent all leave the path empty.
        if (requestCode == code) {
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    Uri uri = data.getData();
                    String[] proj = {SelectType.video.data};
                    // Asks only for the path column of the picked URI.
                    Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    // No cursor, no row or no path column leaves the path empty, so the pick is ignored.
                    if (cursor != null) {
                        try {
                            int column_index = cursor.getColumnIndex(proj[0]);
                            if (cursor.moveToFirst() && column_index >= 0) {
                                videoPath = cursor.getString(column_index);
                            }
                        } finally {
                            // Closed in finally so the cursor is released even if reading the row
                            // throws.
                            cursor.close();
                        }
                    }
                }
            }
        }
        if (!"".equals(videoPath)) {
            Log.i(tag, String.format("The selected file is %s", videoPath));
            MD5ModifyActivity.start(this.getContext(), videoPath);
        }
    }


    
    /**
     * Share and the how-to guide need no login; the other four entrances call checkLogin first.
     */
    @OnClick({R.id.btn_wm_clear_adv, R.id.btn_wm_clear_adv_oneshot,R.id.entrance_batch_parse,R.id.entrance_how_to_clear ,R.id.entrance_modify_md5,R.id.entrance_share})
    public void onUserAction(View view){
        if(view.getId()  == R.id.btn_wm_clear_adv) {
            if (checkLogin()) {
                Context context = getContext();
                // getContext returns null once the fragment is detached, and the launch is then
                // skipped.
                if (context != null) {
                    context.startActivity(new Intent(context, ClearWatermarkActivity.class));
                }
            }
        }
        else if (view.getId() ==  R.id.btn_wm_clear_adv_oneshot) {
            if (checkLogin()) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, WebVideoActivity.class));
                }
            }
        }
        else if(view.getId() == R.id.entrance_batch_parse) {
            if (checkLogin()) {
                // A logged-in user without VIP is sent to the VIP page instead of batch parse.
                if(UserManager.getInstance().isVip()) {
                    startActivity(new Intent(getContext(), BatchParseActivity.class));
                } else {
                    JoinVipActivity.start(getContext(),0);
                }
            }
        }
        else if(view.getId() == R.id.entrance_how_to_clear) {
            InAppBrowserActivity.start(getContext(), "http://static.example/guide/html/qsy.html");
        }
        else if(view.getId() == R.id.entrance_modify_md5) {
            if (checkLogin()) {
                Context context = getContext();
                if (context != null) {
                    context.startActivity(new Intent(context, MD5ModifyActivity.class));
                }
            }
        }
        else if (view.getId() ==  R.id.entrance_share){
            // Shares the app name, a fixed promotional text, a store link and the launcher icon
            // through ShareUtils.
            ShareUtils.share(getActivity(),getString(R.string.app_name),  "最新最热短视频素材，绿幕，片头，片尾统统安排。另支持各种短视频去水印！",
                    "https://sj.qq.com/myapp/detail.htm?apkName=com.melrodor.fm", R.mipmap.ic_launcher);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clear_wm;
    }
}
