package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's IYWConversationService (com.alibaba.mobileim.conversation), written from the
 * app's calls: the conversations of one IM account, kept in memory.
 */
public interface IYWConversationService {

    void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener);

    void setSendMessageToContactInBlackListListener(IYWSendMessageToContactInBlackListListener listener);

    /**
     * Creates the Custom conversation with the model's identity, or updates it, with the model's content and time
     * (now when the model has none); it then shows in the conversation list.
     */
    void updateOrCreateCustomConversation(YWCustomConversationUpdateModel model);
}
