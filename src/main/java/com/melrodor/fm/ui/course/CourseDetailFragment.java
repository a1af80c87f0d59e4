package com.melrodor.fm.ui.course;

import android.os.Bundle;
import android.widget.TextView;

import com.melrodor.fm.R;
import com.torlavia.nowm.api.bean.Course;
import com.torlavia.nowm.base.BaseNormalFragment;

/**
 * A course (argument EXTRA_COURSE); its locked sections are opened by sharing, through the unlock
 * popup. The shares go to the host screen when it is a BottomControllerCallback.
 */
public class CourseDetailFragment extends BaseNormalFragment implements UnlockCourseSectionPopup.PopupCallback {

    public interface BottomControllerCallback {
        void onActionShareMoments();

        void onActionShareWechat();
    }

    public BottomControllerCallback bottomControllerCallback;
    public Course course;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getActivity() instanceof BottomControllerCallback) {
            bottomControllerCallback = (BottomControllerCallback) getActivity();
        }
        course = (Course) getArguments().getSerializable("EXTRA_COURSE");
        ((TextView) getView().findViewById(R.id.course_title)).setText(course.title);
        ((TextView) getView().findViewById(R.id.course_subtitle)).setText(course.subtitle);
        getView().findViewById(R.id.course_unlock).setOnClickListener(v -> new UnlockCourseSectionPopup(getContext(), this).show());
    }
}
