/*
 * Base fragment that the app's screens extend, built on the Fragmentation library's
 * SupportFragment. Every lifecycle callback logs through LogUtils.trace. The host activity is
 * cached in mActivity from onAttach until onDetach, and the host must be a BaseAppCompatActivity.
 * While resumed, the fragment is registered on the app event bus and makes sure the push-message
 * service is started. It also restores its hidden state, offers login checks and fragment
 * replacement, and passes message dialogs to the host activity.
 */
package hczx.hospital.patient.app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.common.eventbus.Subscribe;

import hczx.hospital.patient.app.jpush.CustomMessagesService;
import hczx.hospital.patient.app.util.AppEventBus;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.util.LogUtils;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.login.LoginActivity_;

import me.yokeyword.fragmentation.SupportFragment;

import org.androidannotations.annotations.EFragment;

/**
 * ------------------------------------------
 * Description: Fragment基类
 * ------------------------------------------
 */
@EFragment
public class BaseFragment extends SupportFragment implements BaseContract.View {
    /**
     * Bundle key for the fragment's hidden flag; onSaveInstanceState writes it and onCreate reads
     * it back.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    /**
     * Host activity, non-null only between onAttach and onDetach; onResume and checkLogin
     * dereference it.
     */
    protected BaseAppCompatActivity mActivity;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.trace(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.trace(this);
        // Throws ClassCastException if the host activity is not a BaseAppCompatActivity.
        mActivity = (BaseAppCompatActivity) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.trace(this);
        // Only on recreation: reapplies the saved hidden flag so a fragment that was hidden when
        // saved is hidden again, and otherwise shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once
            // state has been saved.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records the current visibility for onCreate to restore.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.trace(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.trace(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.trace(this);
        mActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.trace(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.trace(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.trace(this);
        // Pairs with the register call in onResume, so bus events reach this fragment only while
        // it is resumed.
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.trace(this);

        AppEventBus.getInstance().register(this);  //EventBus注册
        //启动后台Service，进行接受JPush推送的自定义消息
        if (!CustomMessagesService.isForeground) {
            mActivity.startService(new Intent(mActivity, CustomMessagesService.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.trace(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.trace(this);
    }


    /**
     * 检查登录状态, 如没有登录, 给出提示
     *
     * @return true=登录
     */
    protected boolean checkLogin() {
        // TextUtils.isEmpty treats null as empty, so a missing value for either token counts as
        // logged out: the user sees a toast, the login screen opens, and the method returns false.
        if (TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) ||
                TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()))) {
            Toast.makeText(mActivity, "请登录", Toast.LENGTH_SHORT).show();
            LoginActivity_.intent(mActivity).start();
            //进入登陆界面。
            return false;
        } else {
            return true;
        }
    }

    protected boolean isLogin() {

        // The same two-token test as checkLogin, but with no toast and no navigation.
        return !TextUtils.isEmpty(PrefUtils.loadAccessTokens(getContext())) && !TextUtils.isEmpty(PrefUtils.loadAccessToken(getContext()));

    }


    @Override
    public boolean isDestroyed() {
        // Reports true whenever the fragment is not resumed, so a paused or stopped fragment also
        // counts as destroyed.
        return !isResumed();
    }


    /**
     * 替换Fragment
     *
     * @param layoutId      容器layout资源id
     * @param toLaunchFrag  启动的fragment
     * @param addToBackStack 添加到回退栈中
     */
    public void replaceFragment(final int layoutId, BaseFragment toLaunchFrag, boolean addToBackStack) {
        FragmentTransaction trans = getFragmentManager().beginTransaction();
        // The class name serves as both the fragment tag and the back-stack entry name, so a later
        // lookup by class name finds this instance.
        trans.replace(layoutId, toLaunchFrag, toLaunchFrag.getClass().getName());
        if (addToBackStack) {
            trans.addToBackStack(toLaunchFrag.getClass().getName());
        }
        // A plain commit throws IllegalStateException if it is called after the activity has saved
        // its state.
        trans.commit();
    }


    /**
     * 显示消息提示, 并回退前一个界面
     *
     * @param message 消息
     */
    protected void showErrorMessageThenFinish(String message) {
        BaseAppCompatActivity activityContext = (BaseAppCompatActivity) getContext();
        // Tapping the dialog button finishes the whole host activity, not only this fragment.
        activityContext.showErrorMessage(message, (DialogInterface dialog, int which) -> activityContext.finish());
    }

    /**
     * 显示消息提示
     *
     * @param message 消息
     */
    protected void showErrorMessage(String message) {
        BaseAppCompatActivity activityContext = (BaseAppCompatActivity) getContext();
        // With a null listener, the dialog only closes and the screen stays.
        activityContext.showErrorMessage(message, null);
    }

    /**
     * 显示消息提示
     *
     * @param message 消息
     */
    protected void showMessage(String message) {
        BaseAppCompatActivity activityContext = (BaseAppCompatActivity) getContext();
        activityContext.showMessage(message, null);
    }


    /**
     * Guava EventBus calls this for each DataRefreshEvent posted while the fragment is registered,
     * that is, between onResume and onPause.
     */
    @Subscribe
    public void onDataRefreshed(Constants.DataRefreshEvent dataType) {//数据更新回调
        LogUtils.trace(this);
        viewDataRefreshed(dataType);
    }

    /**
     * Private, so subclasses cannot override it; it only logs the call.
     */
    private void viewDataRefreshed(Constants.DataRefreshEvent dataType) {
        LogUtils.trace(this);
    }
}
