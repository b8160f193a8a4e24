/*
 * Contacts and conversations sit in HashMaps, keyed by user id and by type, a newline and the id.
 * sendText and updateOrCreateCustomConversation give a conversation a latest time, which
 * listedConversations needs above zero, then run the change listeners at once on the caller's
 * thread. Login and logout change YWIMCore's state and answer their callbacks through posts to the
 * main handler, with error code 1 on failure. Login succeeds exactly when the user id and password
 * are both non-empty.
 */
package com.alibaba.mobileim;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.IYWSendMessageToContactInBlackListListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.login.IYWLoginService;
import com.alibaba.mobileim.login.YWLoginParam;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.UserContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Alibaba IM SDK's YWIMKit (com.alibaba.mobileim), written from the app's calls and what its
 * LoginHelper and chat activity need: one IM account (see YWAPI.getIMKitInstance). There is no IM server: the
 * account's contacts, conversations and messages are kept in memory. A message sent from the chatting fragment
 * while the account is logged in is added to its conversation, which then shows in the conversation list fragment;
 * shown names come from the app's IYWCrossContactProfileCallback. Callbacks are answered on the main thread.
 */
public class YWIMKit {

    static final String ARG_USER_CONTEXT = "user_context";

    private final String mUserId;
    private final String mAppKey;
    private final YWIMCore mCore;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Map<String, Contact> mContacts = new HashMap<>();
    private final Map<String, Conversation> mConversations = new HashMap<>();
    private final List<Runnable> mChangeListeners = new ArrayList<>();
    private long mLastMessageId;

    private IYWContactHeadClickListener mHeadClickListener;
    private IYWCrossContactProfileCallback mProfileCallback;
    private IYWMessageLifeCycleListener mMessageLifeCycleListener;

    private final IYWLoginService mLoginService = new LoginService();
    private final IYWContactService mContactService = new ContactService();
    private final IYWConversationService mConversationService = new ConversationService();

    YWIMKit(String userId, String appKey) {
        mUserId = userId;
        mAppKey = appKey;
        mCore = new YWIMCore(userId);
    }

    public YWIMCore getIMCore() {
        return mCore;
    }

    public IYWLoginService getLoginService() {
        return mLoginService;
    }

    public IYWContactService getContactService() {
        return mContactService;
    }

    public IYWConversationService getConversationService() {
        return mConversationService;
    }

    /**
     * Names this account; the kit's fragments find the kit from it (argument "user_context").
     */
    public UserContext getUserContext() {
        return new UserContext(mUserId, mAppKey);
    }

    /**
     * The conversation list fragment's class; it needs the "user_context" argument.
     */
    public Class<? extends Fragment> getConversationFragmentClass() {
        return YWConversationFragment.class;
    }

    /**
     * A new conversation list fragment of this account.
     */
    public Fragment getConversationFragment() {
        Fragment fragment = new YWConversationFragment();
        fragment.setArguments(userContextArgs());
        return fragment;
    }

    /**
     * A new chatting fragment for the P2P conversation with the user, for the app's chat activity to host.
     */
    public Fragment getChattingFragment(String targetUserId, String targetAppKey) {
        Bundle args = userContextArgs();
        args.putString(YWChattingFragment.ARG_TARGET_ID, targetUserId);
        args.putString(YWChattingFragment.ARG_TARGET_APP_KEY, targetAppKey);
        Fragment fragment = new YWChattingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Bundle userContextArgs() {
        Bundle args = new Bundle();
        args.putSerializable(ARG_USER_CONTEXT, getUserContext());
        return args;
    }

    static YWIMKit fromArguments(Bundle args) {
        UserContext context = (UserContext) args.getSerializable(ARG_USER_CONTEXT);
        return YWAPI.getIMKitInstance(context.getUserId(), context.getAppKey());
    }

    // ---- used by the kit's fragments ----

    String getUserId() {
        return mUserId;
    }

    String getAppKey() {
        return mAppKey;
    }

    IYWContactHeadClickListener getHeadClickListener() {
        return mHeadClickListener;
    }

    /**
     * The conversations that have a message or content, latest first.
     */
    List<Conversation> listedConversations() {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : mConversations.values()) {
            if (c.mLatestTime > 0) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.mLatestTime, a.mLatestTime);
            }
        });
        return list;
    }

    Conversation p2pConversation(String userId, String appKey) {
        String key = YWConversationType.P2P + "\n" + userId;
        Conversation c = mConversations.get(key);
        if (c == null) {
            c = new Conversation(YWConversationType.P2P, userId, appKey);
            mConversations.put(key, c);
        }
        return c;
    }

    /**
     * The name the user is shown with: the app's profile callback first, then the contact's nickname, then the id.
     */
    String showName(String userId, String appKey) {
        if (mProfileCallback != null) {
            IYWContact contact = mProfileCallback.onFetchContactInfo(userId, appKey);
            if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
                return contact.getShowName();
            }
        }
        Contact contact = mContacts.get(userId);
        if (contact != null && !TextUtils.isEmpty(contact.getShowName())) {
            return contact.getShowName();
        }
        return userId;
    }

    /**
     * Sends a text message in the conversation: the message life-cycle listener is told before and after; the
     * message is added only while the account is logged in. True when it was sent.
     */
    boolean sendText(Conversation conversation, String text) {
        YWMessage message = new TextMessage(++mLastMessageId, mUserId, text, System.currentTimeMillis());
        if (mMessageLifeCycleListener != null) {
            message = mMessageLifeCycleListener.onMessageLifeBeforeSend(conversation, message);
            if (message == null) {
                return false;
            }
        }
        boolean sent = mCore.getLoginState() == YWLoginState.success;
        if (sent) {
            conversation.mMessages.add(message);
            conversation.mLatestContent = message.getContent();
            conversation.mLatestTime = message.getTimeInMillisecond();
        }
        if (mMessageLifeCycleListener != null) {
            mMessageLifeCycleListener.onMessageLifeFinishSend(message,
                    sent ? YWMessageType.SendState.sended : YWMessageType.SendState.failed);
        }
        if (sent) {
            notifyChanged();
        }
        return sent;
    }

    void addChangeListener(Runnable listener) {
        mChangeListeners.add(listener);
    }

    void removeChangeListener(Runnable listener) {
        mChangeListeners.remove(listener);
    }

    private void notifyChanged() {
        for (Runnable listener : new ArrayList<>(mChangeListeners)) {
            listener.run();
        }
    }

    private void answer(final IWxCallback callback, final boolean success, final String error,
                        final Object... result) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(1, error);
                }
            }
        });
    }

    // ---- services ----

    private class LoginService implements IYWLoginService {

        @Override
        public void login(YWLoginParam param, final IWxCallback callback) {
            final boolean ok = !TextUtils.isEmpty(param.getUserId()) && !TextUtils.isEmpty(param.getPassword());
            mCore.setLoginState(YWLoginState.logining);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCore.setLoginState(ok ? YWLoginState.success : YWLoginState.fail);
                    answer(callback, ok, "user id or password is empty");
                }
            });
        }

        @Override
        public void logout(final IWxCallback callback) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCore.setLoginState(YWLoginState.idle);
                    answer(callback, true, null);
                }
            });
        }
    }

    private class ContactService implements IYWContactService {

        @Override
        public void addContact(String userId, String appKey, String nickName, String message, IWxCallback callback) {
            mContacts.put(userId, new Contact(userId, appKey, nickName, ""));
            answer(callback, true, null);
        }

        @Override
        public void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback) {
            List<YWProfileInfo> profiles = new ArrayList<>();
            for (String userId : userIds) {
                Contact contact = mContacts.get(userId);
                if (contact != null) {
                    YWProfileInfo info = new YWProfileInfo();
                    info.userId = userId;
                    info.nick = TextUtils.isEmpty(contact.getShowName()) ? userId : contact.getShowName();
                    info.icon = contact.getAvatarPath();
                    profiles.add(info);
                }
            }
            answer(callback, true, null, profiles);
        }

        @Override
        public void notifyContactProfileUpdate(String userId, String appKey) {
            notifyChanged();
        }

        @Override
        public void setContactHeadClickListener(IYWContactHeadClickListener listener) {
            mHeadClickListener = listener;
        }

        @Override
        public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
            mProfileCallback = callback;
        }
    }

    private class ConversationService implements IYWConversationService {

        @Override
        public void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener) {
            mMessageLifeCycleListener = listener;
        }

        @Override
        public void setSendMessageToContactInBlackListListener(IYWSendMessageToContactInBlackListListener listener) {
        }

        @Override
        public void updateOrCreateCustomConversation(YWCustomConversationUpdateModel model) {
            String key = YWConversationType.Custom + "\n" + model.getIdentity();
            Conversation c = mConversations.get(key);
            if (c == null) {
                c = new Conversation(YWConversationType.Custom, model.getIdentity(), mAppKey);
                mConversations.put(key, c);
            }
            c.mLatestContent = model.getContent() == null ? "" : model.getContent();
            c.mLatestTime = model.getLastestTime() > 0 ? model.getLastestTime() : System.currentTimeMillis();
            notifyChanged();
        }
    }

    // ---- in-memory model ----

    static final class Conversation extends YWConversation {

        private final YWConversationType mType;
        private final String mId;
        private final String mAppKey;
        private final List<YWMessage> mMessages = new ArrayList<>();
        private String mLatestContent = "";
        private long mLatestTime;

        Conversation(YWConversationType type, String id, String appKey) {
            mType = type;
            mId = id;
            mAppKey = appKey;
        }

        @Override
        public String getConversationId() {
            return mId;
        }

        @Override
        public YWConversationType getConversationType() {
            return mType;
        }

        @Override
        public String getLatestContent() {
            return mLatestContent;
        }

        @Override
        public long getLatestTimeInMillisecond() {
            return mLatestTime;
        }

        String getAppKey() {
            return mAppKey;
        }

        List<YWMessage> getMessages() {
            return new ArrayList<>(mMessages);
        }
    }

    private static final class TextMessage extends YWMessage {

        private final long mId;
        private final String mAuthor;
        private final String mContent;
        private final long mTime;

        TextMessage(long id, String author, String content, long time) {
            mId = id;
            mAuthor = author;
            mContent = content;
            mTime = time;
        }

        @Override
        public long getMsgId() {
            return mId;
        }

        @Override
        public String getAuthorUserId() {
            return mAuthor;
        }

        @Override
        public String getContent() {
            return mContent;
        }

        @Override
        public long getTimeInMillisecond() {
            return mTime;
        }
    }
}
