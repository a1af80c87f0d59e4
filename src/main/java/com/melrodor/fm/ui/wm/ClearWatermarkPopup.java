/*
 * Shows the clear-watermark result layout as a full-width dialog anchored to the bottom. Back and
 * outside touches cannot cancel it, so only its own buttons close it.
 */
package com.melrodor.fm.ui.wm;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.melrodor.fm.R;

public class ClearWatermarkPopup extends AppCompatDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_clear_wm_result);
        setCancelable(false);
        ButterKnife.bind(this);
        // Starts from a copy of the window's current attributes so only width and gravity change.
        // The width is the full screen width in pixels.
        WindowManager.LayoutParams attr = new WindowManager.LayoutParams();
        attr.copyFrom(getWindow().getAttributes());
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        attr.width = width;
        attr.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attr);
    }

    public ClearWatermarkPopup(Context context) {
        super(context);
    }

}
