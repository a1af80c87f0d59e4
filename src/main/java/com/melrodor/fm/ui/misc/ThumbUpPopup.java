package com.melrodor.fm.ui.misc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.melrodor.fm.R;

import core.widget.toast.ToastUtil;

/**
 * Asks for a good rating: the app's page in the app store, or later.
 */
public class ThumbUpPopup extends AppCompatDialog {

    public interface Listener {
    }

    public final Listener listener;

    public ThumbUpPopup(Context context, Listener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are looked up only after the layout is set, since findViewById returns null
        // before then.
        setContentView(R.layout.popup_thumb_up);
        findViewById(R.id.thumb_up_go).setOnClickListener(v -> {
            dismiss();
            // The dialog is already closed here, so a missing store app leaves only the toast on
            // screen.
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
            } catch (ActivityNotFoundException e) {
                ToastUtil.show("未找到应用商店");
            }
        });
        findViewById(R.id.thumb_up_later).setOnClickListener(v -> dismiss());
    }
}
