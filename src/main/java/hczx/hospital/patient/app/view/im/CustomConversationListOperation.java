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
     * Returning true consumes the click. Only Tribe and Custom conversations return true; P2P and
     * every other type return false and are left to the kit.
     */
    @Override
    public boolean onItemClick(Fragment fragment, YWConversation conversation) {
        YWConversationType type = conversation.getConversationType();

        boolean handle = false;

        // This runs before the type check, so every item click starts the static MessFragment
        // presenter receiving events. That presenter must exist before the list is clicked.
        MessFragment.mPresenter.startReceiveDataEvent();
        this.fragment = fragment;
        if (type != YWConversationType.P2P) {
            if (type == YWConversationType.Tribe) {
                //当是群聊的时候，拦截
                handle = true;
            } else if (type == YWConversationType.Custom) {
                handle = true;
            }
        }
        return handle;
    }

    @Override
    public boolean onConversationItemLongClick(Fragment fragment, YWConversation conversation) {
        return false;
    }
}
