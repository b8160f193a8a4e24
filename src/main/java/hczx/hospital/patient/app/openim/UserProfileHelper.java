/*
 * Hooks this app's profile handling into the IM SDK's contact service. initProfileCallback needs
 * LoginHelper's IMKit to exist already and registers nothing otherwise. It installs two callbacks:
 * a head-click listener that opens the user details screen, and a profile fetcher that answers the
 * SDK's nickname and avatar requests from a static in-memory cache. On a cache miss the fetcher
 * returns a temporary entry at once, requests the real profile from the server, then replaces the
 * entry and notifies the SDK. The cache and the type field are static and shared by every
 * callback.
 */
package hczx.hospital.patient.app.openim;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.alibaba.mobileim.utility.IMPrefsTools;

import hczx.hospital.patient.app.view.userdetails.UserDetailsActivity_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfileHelper {
    private static final String TAG = UserProfileHelper.class.getSimpleName();

    /**
     * Detail-page type chosen on the last head click: "2" when the clicked user is the logged-in
     * user stored in IM prefs, "1" otherwise; each click overwrites it.
     */
    private static String type = null;

    /**
     * When false, initProfileCallback registers neither callback.
     */
    private static boolean enableUseLocalUserProfile = true;//是否使用自定义的联系人资料

    /**
     * Profile cache keyed by user id; an entry is removed only on a fetch error or when a
     * successful fetch replaces it.
     */
    private static Map<String,IYWContact> mUserInfo = new HashMap<>();

    /**
     * 个人点击跳转到详细个人中心
     */
    public static void initProfileCallback() {
        if (enableUseLocalUserProfile) {
            YWIMKit imKit = LoginHelper.getInstance().getIMKit();
            // Without an IMKit no callbacks are registered, so this must run after LoginHelper has
            // created the kit.
            if (imKit != null) {
                final IYWContactService contactManager = imKit.getContactService();

                //点击头像时跳转到用户详情
                IYWContactHeadClickListener contactProfileCallback = new IYWContactHeadClickListener() {
                    @Override
                    public void onUserHeadClick(Fragment fragment, YWConversation conversation,
                                                String userId, String appKey, boolean isConversationListPage) {
                        // Compares with the "userId" string stored in IM prefs for the fragment's
                        // activity; e.g. clicking your own avatar gives type "2", anyone else's
                        // gives "1".
                        if (userId.equals(IMPrefsTools.getStringPrefs(fragment.getActivity(), "userId"))) {
                            type = "2";
                        } else {
                            type = "1";
                        }
                        UserDetailsActivity_.intent(fragment).type(type).userId(userId).start();
                    }
                    // Tribe and custom head clicks are ignored.
                    @Override
                    public void onTribeHeadClick(Fragment fragment, YWConversation conversation, long tribeId) {
                    }

                    @Override
                    public void onCustomHeadClick(Fragment fragment, YWConversation conversation) {
                    }
                };
                contactManager.setContactHeadClickListener(contactProfileCallback);

                //注册fetchProfileCallback，SDK每次需要头像、昵称时会调用此callback，业务侧在此callback中返回
                IYWCrossContactProfileCallback fetchProfileCallback = new IYWCrossContactProfileCallback() {
                    @Override
                    public void updateContactInfo(Contact contact) {
                    }

                    @Override
                    public Intent onShowProfileActivity(String userId, String appKey) {
                        // No profile Intent is supplied; head clicks are routed by the listener
                        // registered above.
                        return null;
                    }

                    @Override
                    public IYWContact onFetchContactInfo(final String userId, final String appKey) {
                        // Stays null only if the cache path below is not taken.
                        IYWContact result = null;
                        if (isNeedSpecialHandleAccount()) {
                            result = mUserInfo.get(userId);
                            //缓存中没有时先返回以id为昵称的占位信息，再异步获取资料并通知更新
                            if (result == null) {
                                // The temporary entry uses the id as nickname and has no avatar,
                                // e.g. user "u42" shows as "u42" until the fetch completes.
                                // Storing it before fetching means repeat requests for the same id
                                // get this entry instead of starting another fetch.
                                result = new UserInfo(userId, null, userId, appKey);
                                mUserInfo.put(userId, result);

                                List<String> uids = new ArrayList<>();
                                uids.add(userId);
                                contactManager.fetchUserProfile(uids, appKey, new IWxCallback() {
                                    @Override
                                    public void onSuccess(Object... objects) {
                                        if (objects != null && objects.length > 0) {
                                            // The first callback argument is cast to a list of
                                            // YWProfileInfo; only its first element is read, since
                                            // exactly one id was requested.
                                            List<YWProfileInfo> profileInfo = (List<YWProfileInfo>) objects[0];
                                            if (profileInfo.size() > 0) {
                                                YWProfileInfo userInfo = profileInfo.get(0);
                                                IYWContact temp = new UserInfo(userInfo.nick, userInfo.icon == null ? null : userInfo.icon.replace("https://", "http://"), userId, appKey);
                                                //remove after update
                                                mUserInfo.remove(userId);
                                                mUserInfo.put(userInfo.userId, temp);
                                                // temp carries the requested userId, so the SDK is
                                                // told that this contact's profile changed.
                                                contactManager.notifyContactProfileUpdate(temp.getUserId(), appKey);
                                            }
                                        }
                                    }

                                    // Dropping the temporary entry on error means the next request
                                    // for this id starts a new fetch.
                                    @Override
                                    public void onError(int code, String msg) {
                                        //获取失败时移除占位信息
                                        mUserInfo.remove(userId);
                                    }

                                    @Override
                                    public void onProgress(int progress) {
                                    }
                                });
                            }
                        }
                        // On a cache miss this is the temporary entry, never null.
                        return result;
                    }
                };
                contactManager.setCrossContactProfileCallback(fetchProfileCallback);
            }
        }
    }

    /**
     * Always true, so onFetchContactInfo always goes through the cache and fetch logic.
     */
    private static boolean isNeedSpecialHandleAccount() {
        return true;
    }

    /**
     * IYWContact returned to the SDK, built from a nickname, avatar URL, user id and app key.
     */
    private static class UserInfo implements IYWContact {
        private String mUserNick;
        private String mAvatarPath;
        private String mUserId;
        private String mAppKey;
        private int mLocalResId;

        public UserInfo(String mUserNick, String mAvatarPath, String mUserId, String mAppKey) {
            this.mUserNick = mUserNick;
            this.mAvatarPath = mAvatarPath;
            this.mUserId = mUserId;
            this.mAppKey = mAppKey;
        }

        @Override
        public String getAppKey() {
            return mAppKey;
        }
        @Override
        public String getAvatarPath() {
            // A nonzero mLocalResId takes precedence and is returned as its decimal string (e.g.
            // 17 gives "17"); otherwise the avatar URL, which may be null.
            return mLocalResId!=0?(mLocalResId+""):mAvatarPath;
        }
        @Override
        public String getShowName() {
            return mUserNick;
        }
        @Override
        public String getUserId() {
            return mUserId;
        }
        @Override
        public String toString() {
            return "UserInfo{" +
                    "mUserNick='" + mUserNick + '\'' +
                    ", mAvatarPath='" + mAvatarPath + '\'' +
                    ", mUserId='" + mUserId + '\'' +
                    ", mAppKey='" + mAppKey + '\'' +
                    ", mLocalResId=" + mLocalResId +
                    '}';
        }
    }

}
