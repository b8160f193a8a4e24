/*
 * Shows the consultation prompt for a chat and adjusts how the conversation list is drawn. The
 * static fragment is stored by the list's item-click handler before the prompt is needed, and
 * connectionDialog builds its dialog, strings, toast and next screen from that fragment's
 * activity, so a fragment must already be stored and attached. The rendering overrides hide the
 * list's title and otherwise keep the default item types and views.
 */
package hczx.hospital.patient.app.view.im;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.alibaba.mobileim.utility.IMNotificationUtils;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.TimeOutModel;
import hczx.hospital.patient.app.view.paycons.PayConsActivity_;

public class CustomConversationListUI extends IMConversationListUI {

    /**
     * Shared by every instance and by static code; written on each conversation item click, so it
     * always holds the fragment of the last click.
     */
    public static Fragment fragment;

    public CustomConversationListUI(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * 聊天会话弹出信息
     */
    public static void connectionDialog(TimeOutModel model) {
        // The id and price are copied into finals so the button lambdas can read them after this
        // method returns; flage is passed on unchanged to the payment screen.
        final String id = model.getId();
        final String conPrice = model.getConPrice();
        final String flage = "1";

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(fragment.getActivity().getString(R.string.log_title));
        builder.setMessage(fragment.getActivity().getString(R.string.session_dialog_content));

        builder.setPositiveButton(fragment.getActivity().getString(R.string.sure), (dialog, which) -> {
            // The payment screen opens only when both values are non-empty; a model with an id but
            // an empty price closes the dialog and shows the toast instead.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(conPrice)) {
                PayConsActivity_.intent(fragment.getActivity())
                        .timeOutModel(model)
                        .flage(flage)
                        .start();
                dialog.dismiss();
                dialog.cancel();
            } else {
                dialog.dismiss();
                dialog.cancel();
                IMNotificationUtils.getInstance().showToast(fragment.getActivity(),
                        fragment.getString(R.string.session_toast_content));
            }
        });

        builder.setNegativeButton(fragment.getActivity().getString(R.string.negative), (dialog, which) -> {
            dialog.dismiss();
            dialog.cancel();
        });
        builder.show();
    }

    @Override
    public boolean needHideTitleView(Fragment fragment) {
        // Returning true tells the list to hide its title bar.
        return true;
    }

    @Override
    public int getCustomItemViewType(YWConversation conversation) {
        // Both item overrides delegate unchanged to the default list rendering.
        return super.getCustomItemViewType(conversation);
    }

    @Override
    public View getCustomItemView(Fragment fragment, YWConversation conversation, View convertView, int position, YWContactHeadLoadHelper contactHeadLoadHelper, ViewGroup viewGroup) {
        return super.getCustomItemView(fragment, conversation, convertView, position, contactHeadLoadHelper, viewGroup);
    }
}
