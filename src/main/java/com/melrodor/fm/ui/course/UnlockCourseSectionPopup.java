/*
 * Shows a dialog with three actions for unlocking a course section and forwards the two share
 * actions to the bottomControllerCallback of the CourseDetailFragment passed in as callback.
 * onCreate sets the layout, binds clicks with ButterKnife, and sizes the window to 90% of the
 * screen width, centred. Every click dismisses the dialog, whatever branch runs.
 */
package com.melrodor.fm.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrodor.fm.R;

import java.util.Objects;

public class UnlockCourseSectionPopup extends AppCompatDialog {

    /**
     * Declares no methods. onClickAction casts the callback to CourseDetailFragment, so passing
     * any other implementation throws ClassCastException on click.
     */
    public static interface PopupCallback {

    }

    public PopupCallback callback;

    /**
     * callback may be null; then every click only dismisses the dialog.
     */
    public UnlockCourseSectionPopup(Context context, PopupCallback callback) {
        super(context, R.style.BottomDialog);
        this.callback = callback;
    }

    @OnClick({R.id.tv_unlock_section_open_group,
            R.id.tv_unlock_section_share_moments,
            R.id.tv_unlock_section_share_wx})
    public void onClickAction(View v) {
        if (v.getId() == R.id.tv_unlock_section_open_group) {
            if (callback != null) {
                // only checks the callback type; the popup is dismissed below
                Objects.requireNonNull((CourseDetailFragment) callback);
            }
        } else if (v.getId() == R.id.tv_unlock_section_share_moments) {
            if (callback != null) {
                // Both share actions do nothing when the fragment's bottomControllerCallback is
                // null.
                CourseDetailFragment.BottomControllerCallback controllerCallback = ((CourseDetailFragment) callback).bottomControllerCallback;
                if (controllerCallback != null) {
                    controllerCallback.onActionShareMoments();
                }
            }
        } else if (v.getId() == R.id.tv_unlock_section_share_wx) {
            if (callback != null) {
                CourseDetailFragment.BottomControllerCallback controllerCallback = ((CourseDetailFragment) callback).bottomControllerCallback;
                if (controllerCallback != null) {
                    controllerCallback.onActionShareWechat();
                }
            }
        }

        // Runs after all three branches, so the dialog closes on any handled click.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dop_unlock_course_hint);

        // bind must follow setContentView so the three action views exist when the listeners are
        // attached.
        ButterKnife.bind(this);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The current window attributes are copied first, so only width and gravity change. For
        // example, a 1080 px wide screen gives a 972 px dialog.
        params.copyFrom(getWindow().getAttributes());
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }
}
