/*
 * Hosts the chat kit's conversation-list fragment inside a tab host whose tab bar is hidden, so
 * the screen shows just that list. onCreate takes the kit from the login helper, adds a contact,
 * installs message, blacklist and connection listeners, then builds the single tab, passing the
 * kit's user context as the fragment's arguments. The listeners need mConversationService, so it
 * is assigned before initListeners runs. onResume clears the login-success extra and adds a
 * related-account entry when two or more accounts are logged in, while onNewIntent switches tabs
 * from tribe extras.
 */
package hczx.hospital.patient.app.view.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.IYWSendMessageToContactInBlackListListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.openim.CustomConversationHelper;
import hczx.hospital.patient.app.openim.LoginHelper;
import hczx.hospital.patient.app.util.PrefUtils;

public class FragmentTabs extends FragmentActivity {
    public static final String TAG = "FragmentTabs";

    /**
     * Used as the id of the custom conversation added in onResume.
     */
    public static final String RELATED_ACCOUNT = "relatedAccount";
    /**
     * Intent extra key; onResume removes it once seen.
     */
    public static final String LOGIN_SUCCESS = "loginSuccess";


    /**
     * Assigned only when a kit was available in onCreate.
     */
    private FragmentTabHost mTabHost;

    public static final String TAB_MESSAGE = "message";

    private YWIMKit mIMKit;
    private IYWConversationService mConversationService;

    private IYWMessageLifeCycleListener mMessageLifeCycleListener;
    private IYWSendMessageToContactInBlackListListener mSendMessageToContactInBlackListListener;


    private IYWConnectionListener mConnectionListener;
    /**
     * The activity itself, kept so the connection listener can write preferences.
     */
    private Context mContext;

    private MemberDataRepository mRepository;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mIMKit = LoginHelper.getInstance().getIMKit();
        // With no logged-in kit the activity returns before setting a content view, listeners or
        // tabs.
        if (mIMKit == null) {
            return;
        }

        if (mRepository == null) {
            mRepository = MemberDataRepository_.getInstance_(mContext);
        }
        mConversationService = mIMKit.getConversationService();


        //客服账号-----------------------------------------------开始-----------------------------------
        mIMKit.getContactService().addContact("000001", "YOUR_APP_KEY", "", "是我", new IWxCallback() {
            // All three callbacks are empty, so whether adding the contact succeeds or fails has
            // no effect here.
            @Override
            public void onSuccess(Object... objects) {

            }

            @Override
            public void onError(int code, String info) {

            }

            @Override
            public void onProgress(int progress) {
            }
        });
        //客服账号-----------------------------------------------结束-----------------------------------


        //==========================初始化 监听器===============开始==============================================
        initListeners();
        //==========================初始化 监听器===============结束==============================================

        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Set after the soft-input mode and before the tab host lookup, since findViewById needs
        // this layout.
        setContentView(R.layout.activity_session_list);

        //设置tab标签
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before addTab; tab fragments are placed in the realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        //添加消息tab，并隐藏tab栏
        View indicator = getIndicatorView(TAB_MESSAGE);
        Bundle bundle = new Bundle();
        // The kit's user context goes in under "user_context" as the conversation fragment's
        // arguments.
        bundle.putSerializable("user_context", mIMKit.getUserContext());
        mTabHost.addTab(mTabHost.newTabSpec(TAB_MESSAGE).setIndicator(indicator), mIMKit.getConversationFragmentClass(), bundle);
        // The tab bar is hidden, so the single tab's content fills the screen.
        mTabHost.getTabWidget().setVisibility(View.GONE);
    }

    //==========================初始化 监听器===============开始==============================================
    private void initListeners() {
        // Each call registers on services obtained in onCreate, so this runs only after
        // mConversationService is set.
        setMessageLifeCycleListener();
        setSendMessageToContactInBlackListListener();
        addConnectionListener();
    }
    //==========================初始化 监听器===============结束==============================================

    /**
     * 获取某个Tab对应的View
     */
    private View getIndicatorView(String tab) {
        // Inflates a new view from the same layout whatever tab name is passed.
        View view = View.inflate(this, R.layout.demo_tab_item, null);
        return view;
    }

    /**
     * 发消息前后会进行回调，这里原样发送消息
     */
    private void setMessageLifeCycleListener() {
        mMessageLifeCycleListener = new IYWMessageLifeCycleListener() {

            @Override
            public YWMessage onMessageLifeBeforeSend(YWConversation conversation, YWMessage message) {
                // The outgoing message is returned unchanged, so it is sent as composed.
                YWMessage result = message;
                return result;
            }

            @Override
            public void onMessageLifeFinishSend(YWMessage message, YWMessageType.SendState sendState) {

            }
        };
        mConversationService.setMessageLifeCycleListener(mMessageLifeCycleListener);
    }


    /**
     * 添加连接状态监听，断开连接时重置自动登录状态
     */
    private void addConnectionListener() {
        mConnectionListener = new IYWConnectionListener() {

            @Override
            public void onReConnecting() {

            }

            @Override
            public void onReConnected() {

            }

            @Override
            public void onDisconnect(int code, String info) {
                // On disconnect the auto-login state goes back to idle and "1" is saved through
                // PrefUtils.saveLogin.
                LoginHelper.getInstance().setAutoLoginState(YWLoginState.idle);
                PrefUtils.saveLogin(mContext, "1");
            }
        };
        //设置连接状态监听
        mIMKit.getIMCore().addConnectionListener(mConnectionListener);
    }


    private void setSendMessageToContactInBlackListListener() {
        //聊天对象在黑名单中时，监听器返回true
        mSendMessageToContactInBlackListListener = new IYWSendMessageToContactInBlackListListener() {
            @Override
            public boolean sendMessageToContactInBlackList(YWConversation conversation, YWMessage message) {
                // Returns true for every conversation and message passed in.
                return true;
            }
        };
        mConversationService.setSendMessageToContactInBlackListListener(mSendMessageToContactInBlackListListener);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();

        Intent intent = getIntent();
        if (intent != null) {
            // getIntent returns the same Intent object, so removing the extra keeps later resumes
            // from seeing it again.
            if (intent.getStringExtra(LOGIN_SUCCESS) != null) {
                //标记用户已经处理过
                getIntent().removeExtra(LOGIN_SUCCESS);
            }
        }
//如果此时已经登录了多个账号，需要在会话列表上放一个账号管理
        if (YWAPI.getLoginAccountList().size() >= 2) {
            // Runs on every resume; for example, two logged-in accounts add the entry, one account
            // adds nothing.
            CustomConversationHelper.addCustomConversation(RELATED_ACCOUNT, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0; a non-zero id stores the new intent for getIntent and
        // selects tab index 1.
        long tribeId = intent.getLongExtra("tribe_id", 0);
        if (tribeId != 0) {
            this.setIntent(intent);
            mTabHost.setCurrentTab(1);
        }
        String tribe_op = intent.getStringExtra("tribe_op");
        // Checked independently of the tribe id; when both extras are present, tab index 2 ends up
        // selected because it runs last.
        if (!TextUtils.isEmpty(tribe_op)) {
            this.setIntent(intent);
            mTabHost.setCurrentTab(2);
        }
    }

}
