/*
 * On first creation it puts the chatting fragment for the intent's target into content_frame of a
 * layout without a title bar, and on recreation it leaves the restored fragment alone.
 */
package hczx.hospital.patient.app.view.im;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.mobileim.YWIMKit;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.openim.LoginHelper;

/**
 * The chat window with one user (an Activity despite its name): started with
 * {@code new Intent(ctx, ChattingFragment.class)} and the other user's IM id as the "targetId" extra, it hosts the
 * IM kit's chatting fragment for that user, of the current IM account (LoginHelper).
 */
public class ChattingFragment extends AppCompatActivity {

    /**
     * Intent extra key that callers must use for the other user's IM id.
     */
    private static final String TARGET_ID = "targetId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_notitle);
        // A recreated activity gets its chatting fragment back from the saved state.
        if (savedInstanceState == null) {
            // The kit is read from LoginHelper at this point, so the IM account must already be
            // set up there before this activity starts.
            YWIMKit imKit = LoginHelper.getInstance().getIMKit();
            // getStringExtra returns null when the extra is missing.
            String targetId = getIntent().getStringExtra(TARGET_ID);
            // The other user is looked up under the IM app key of the account.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, imKit.getChattingFragment(targetId, imKit.getUserContext().getAppKey()))
                    .commit();
        }
    }
}
