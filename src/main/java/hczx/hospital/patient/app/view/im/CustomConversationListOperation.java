package hczx.hospital.patient.app.view.im;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;

import hczx.hospital.patient.app.view.main.mess.MessFragment;

/**
 * 会话列表页
 */
public class CustomConversationListOperation extends IMConversationListOperation {

    public static String userId;
    private Fragment fragment;


    public CustomConversationListOperation(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * Returning true consumes the click: Tribe and Custom conversations, and P2P ones, whose
     * chat opens only after the Messages tab's timeout check (MessFragment.getTimeOut with the
     * other user's id, kept in userId; the consultation dialog uses this list's fragment).
     */
    @Override
    public boolean onItemClick(Fragment fragment, YWConversation conversation) {
        YWConversationType type = conversation.getConversationType();

        boolean handle = false;

        // This runs before the type check, so every item click starts the static MessFragment
        // presenter receiving events. That presenter must exist before the list is clicked.
        MessFragment.mPresenter.startReceiveDataEvent();
        this.fragment = fragment;
        CustomConversationListUI.fragment = fragment;
        if (type != YWConversationType.P2P) {
            if (type == YWConversationType.Tribe) {
                //当是群聊的时候，拦截
                handle = true;
            } else if (type == YWConversationType.Custom) {
                handle = true;
            }
        } else {
            userId = conversation.getConversationId();
            MessFragment.getTimeOut(userId);
            handle = true;
        }
        return handle;
    }

    @Override
    public boolean onConversationItemLongClick(Fragment fragment, YWConversation conversation) {
        return false;
    }
}
