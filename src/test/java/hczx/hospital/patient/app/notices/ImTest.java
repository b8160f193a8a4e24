/*
 * Robolectric tests of the IM integration. They cover IM login and logout, as seen through the
 * login-state broadcasts and YWAPI's account list. They also cover sending a chat message and
 * finding it in the chat and in the main screen's conversation list, tapping heads to open user
 * details, and FragmentTabs' conversation list. Every test starts with Session.login, and the
 * screens are driven through Im and Lists.
 */
package hczx.hospital.patient.app.notices;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.utility.IMPrefsTools;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.im.ChattingFragment;
import hczx.hospital.patient.app.view.im.FragmentTabs;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.setting.SettingActivity_;
import hczx.hospital.patient.app.view.splash.SplashFragment;
import hczx.hospital.patient.app.view.userdetails.UserDetailsActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** IM login and logout, the chat window, a chat user's profile, FragmentTabs. */
@RunWith(RobolectricTestRunner.class)
public class ImTest {

    @Test
    public void appLoginLogsIntoImAndTheSettingsLogoutLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> states = new ArrayList<>();
        // The receiver is registered before login so that every state broadcast is recorded in
        // order. Its last entry is the newest state, and -1 marks a broadcast that had no "state"
        // extra.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getIntExtra("state", -1));
            }
        }, new IntentFilter(SplashFragment.AUTO_LOGIN_STATE_ACTION));
        Session.login();
        // The IM account id is read from the IM prefs after login; the account list is then polled
        // until it contains that id.
        String imId = IMPrefsTools.getStringPrefs(app, "userId");
        Wait.until(() -> YWAPI.getLoginAccountList().contains(imId));
        // Only the latest recorded state is checked, so intermediate states during login are
        // allowed.
        assertEquals(YWLoginState.success.getValue(), (int) states.get(states.size() - 1));

        SettingActivity_ settings = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        Wait.settle();
        settings.findViewById(R.id.setting_tv_quit).performClick();
        // The quit dialog's negative button is the one that logs out, as this test expects.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        Wait.until(() -> !YWAPI.getLoginAccountList().contains(imId));
        // After logout the latest broadcast must carry the idle state.
        assertEquals(YWLoginState.idle.getValue(), (int) states.get(states.size() - 1));
    }

    @Test
    public void aSentMessageShowsInTheChatAndInTheMessagesTab() {
        Session.login();
        ChattingFragment chat = Im.chat("doc0002");
        View window = chat.getWindow().getDecorView();
        // The chat title must equal the eva_cons string whatever the targetId is.
        assertEquals(chat.getString(R.string.eva_cons), Lists.text(window, R.id.chatting_title));
        Im.send(chat, "李医生您好，孩子还在咳嗽");
        // The first ListView in the chat window is taken to be the message list.
        assertNotNull(Im.row(Im.find(window, ListView.class, v -> true), "李医生您好，孩子还在咳嗽"));

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        Wait.settle();
        ListView conversations = Im.find(main.findViewById(R.id.contact_frame), ListView.class, v -> true);
        assertNotNull(Im.row(conversations, "李医生您好，孩子还在咳嗽"));
    }

    @Test
    public void tappingAHeadOpensThatUsersProfile() {
        Session.login();
        ChattingFragment chat = Im.chat("doc0001");
        Im.send(chat, "王主任，复查结果出来了");
        ListView messages = Im.find(chat.getWindow().getDecorView(), ListView.class, v -> true);
        View mine = Im.row(messages, "王主任，复查结果出来了");
        // The user's own message row shows a TextView whose text equals the user's IM id. Clicking
        // it must start UserDetailsActivity_ with type "2".
        Im.text(mine, IMPrefsTools.getStringPrefs(chat, "userId")).performClick();
        Intent self = shadowOf(chat).getNextStartedActivity();
        assertEquals(UserDetailsActivity_.class.getName(), self.getComponent().getClassName());
        assertEquals("2", self.getStringExtra("type"));
        UserDetailsActivity_ patient = Robolectric.buildActivity(UserDetailsActivity_.class, self).setup().get();
        RecyclerView trace = patient.findViewById(R.id.rvTrace);
        // The name and the trace list are filled after the page opens, so both are polled rather
        // than checked once.
        Wait.until(() -> "张三".equals(Lists.text(patient.getWindow().getDecorView(), R.id.user_name)));
        Wait.until(() -> trace.getAdapter().getItemCount() > 0);

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        Wait.settle();
        View row = Im.row(Im.find(main.findViewById(R.id.contact_frame), ListView.class, v -> true), "王主任，复查结果出来了");
        // The first ImageView in the conversation row is tapped as the head. It must open the
        // doctor's details with userId "doc0001" and type "1".
        Im.find(row, ImageView.class, v -> true).performClick();
        Intent doctor = shadowOf(main).getNextStartedActivity();
        assertEquals("doc0001", doctor.getStringExtra("userId"));
        assertEquals("1", doctor.getStringExtra("type"));
        UserDetailsActivity_ page = Robolectric.buildActivity(UserDetailsActivity_.class, doctor).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The WebView's URL is set after the page starts, so the test waits for a non-null
        // last-loaded URL before checking its doctor page path and doctorId "d01".
        Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/doctor?doctorId=d01"));
    }

    @Test
    public void fragmentTabsShowsTheConversationList() {
        Session.login();
        // A message is sent first so that FragmentTabs has a conversation to list.
        Im.send(Im.chat("doc0004"), "请问明天出诊吗");
        FragmentTabs tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        Wait.settle();
        ListView conversations = Im.find(tabs.findViewById(R.id.realtabcontent), ListView.class, v -> true);
        // isShown is true only if the list and all its ancestors are visible, so the conversation
        // list must be the tab on display.
        assertTrue(conversations.isShown());
        assertNotNull(Im.row(conversations, "请问明天出诊吗"));
    }
}
