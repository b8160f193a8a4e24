/*
 * Replaces the IM kit's chat title with a Toolbar inflated from the app's own layout. The kit
 * calls getCustomTitleView with the hosting fragment, and the arrow's handler reaches that
 * fragment's activity only when it is tapped.
 */
package hczx.hospital.patient.app.view.im;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;

import hczx.hospital.patient.app.R;

/**
 * 聊天页面定制: the app's title bar (online consultation, with a back arrow) in place of the kit's.
 */
public class CustomChattingPageUI extends IMChattingPageUI {

    public CustomChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * The back arrow acts as the Back key of the hosting activity: it closes ChattingFragment, or returns to the
     * conversation list when the chat was opened in its place.
     */
    @Override
    public View getCustomTitleView(final Fragment fragment, Context context, LayoutInflater inflater,
                                   YWConversation conversation) {
        // With a null parent the root's layout_ attributes are not applied, so placement is left
        // to whatever adds the returned view.
        Toolbar toolbar = (Toolbar) inflater.inflate(R.layout.view_chatting_title, null);
        // The fragment is final so the lambda can capture it, and getActivity() is read at tap
        // time rather than when the title is built.
        toolbar.setNavigationOnClickListener(v -> fragment.getActivity().onBackPressed());
        return toolbar;
    }
}
