/*
 * Adds entries of the app's own to the IM conversation list through the kit LoginHelper holds. A
 * kit must be set first, by initIMKit or a login. Before that getIMKit returns null, and this call
 * would throw a NullPointerException.
 */
package hczx.hospital.patient.app.openim;

import com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel;

/**
 * Conversations the app puts into the IM conversation list itself.
 */
public class CustomConversationHelper {

    /**
     * Adds the custom conversation with this id to the current account's conversation list, or updates it, with
     * the content as its latest text and now as its time.
     */
    public static void addCustomConversation(String conversationId, String content) {
        YWCustomConversationUpdateModel model = new YWCustomConversationUpdateModel();
        model.setIdentity(conversationId);
        model.setContent(content);
        // Every call stamps the current time, so the entry shows the text of the latest call.
        model.setLastestTime(System.currentTimeMillis());
        LoginHelper.getInstance().getIMKit().getConversationService().updateOrCreateCustomConversation(model);
    }
}
