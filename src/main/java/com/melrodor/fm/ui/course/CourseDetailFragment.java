/*
 * Fills the title and subtitle from the EXTRA_COURSE argument and opens UnlockCourseSectionPopup
 * from the unlock button, passing this fragment as its PopupCallback. Share actions go through
 * bottomControllerCallback, which is chosen once in initData. A host activity that implements the
 * interface handles them itself. Otherwise a local object maps moments to the WeChat timeline
 * scene and chat to the session scene, both through share. share reads course, so it works only
 * after initData has run.
 */
package com.melrodor.fm.ui.course;

import android.os.Bundle;
import android.widget.TextView;

import com.melrodor.fm.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.torlavia.nowm.api.bean.Course;
import com.torlavia.nowm.base.BaseNormalFragment;

import core.app.shared.util.WeChatAuthHelper;

/**
 * A course (argument EXTRA_COURSE); its locked sections are opened by sharing, through the unlock
 * popup. The shares go to the host screen when it is a BottomControllerCallback, else to WeChat.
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
        // The host is checked only here. A host that does not implement the interface still gets
        // sharing, sent straight to WeChat.
        if (getActivity() instanceof BottomControllerCallback) {
            bottomControllerCallback = (BottomControllerCallback) getActivity();
        } else {
            bottomControllerCallback = new BottomControllerCallback() {
                @Override
                public void onActionShareMoments() {
                    share(SendMessageToWX.Req.WXSceneTimeline);
                }

                @Override
                public void onActionShareWechat() {
                    share(SendMessageToWX.Req.WXSceneSession);
                }
            };
        }
        // getArguments and getView are not checked for null, so the fragment needs its argument
        // bundle and an already created view when initData runs.
        course = (Course) getArguments().getSerializable("EXTRA_COURSE");
        ((TextView) getView().findViewById(R.id.course_title)).setText(course.title);
        ((TextView) getView().findViewById(R.id.course_subtitle)).setText(course.subtitle);
        getView().findViewById(R.id.course_unlock).setOnClickListener(v -> new UnlockCourseSectionPopup(getContext(), this).show());
    }

    /**
     * Sends the course to a WeChat friend (WXSceneSession) or to Moments (WXSceneTimeline).
     */
    void share(int scene) {
        // The text object carries the title and subtitle joined by a newline, while title and
        // description hold them separately for the message card.
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(course.title + "\n" + course.subtitle));
        message.title = course.title;
        message.description = course.subtitle;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction joins course and the course id; for example, id 12 gives course12, which
        // WeChat echoes back in its response to identify the request.
        req.transaction = "course" + course.id;
        req.message = message;
        req.scene = scene;
        WeChatAuthHelper.getInstance().api.sendReq(req);
    }
}
