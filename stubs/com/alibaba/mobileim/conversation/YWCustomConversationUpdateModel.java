package com.alibaba.mobileim.conversation;

/**
 * Stand-in for the Alibaba IM SDK's YWCustomConversationUpdateModel (com.alibaba.mobileim.conversation), written
 * from what the app's CustomConversationHelper needs: what IYWConversationService.updateOrCreateCustomConversation
 * puts into a Custom conversation.
 */
public class YWCustomConversationUpdateModel {

    private String mIdentity;
    private String mContent;
    private long mLastestTime;

    public String getIdentity() {
        return mIdentity;
    }

    public void setIdentity(String identity) {
        mIdentity = identity;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getLastestTime() {
        return mLastestTime;
    }

    /**
     * Time of the update in ms since the epoch (the name is the SDK's).
     */
    public void setLastestTime(long lastestTime) {
        mLastestTime = lastestTime;
    }
}
