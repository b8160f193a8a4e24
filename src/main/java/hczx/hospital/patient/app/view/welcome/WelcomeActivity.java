/*
 * Launch screen. On a first run it shows three swipeable intro pages with dot indicators. Once the
 * first-run flag in the "filename" preferences is false, it opens the main screen and finishes
 * instead. The last page clears that flag, and page changes move the highlighted dot.
 */
package hczx.hospital.patient.app.view.welcome;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.util.Constants;
import hczx.hospital.patient.app.view.adapter.MyAdapters;
import hczx.hospital.patient.app.view.main.MainActivity_;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends FragmentActivity {

    SharedPreferences mSharedPreferences;
    /**
     * Holds the activity as a Context for the intent builder.
     */
    private Activity activity = this;
    private MyCircleView circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewpager_welcome);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment1());
        fragments.add(new Fragment2());
        fragments.add(new Fragment3());
        mSharedPreferences = getSharedPreferences("filename", 0);
        // Defaults to true, so a fresh install with nothing stored sees the intro.
        boolean temp = mSharedPreferences.getBoolean(Constants.ISFIRSTRUN_KEY, true);
        // finish() does not return from onCreate, so the pager setup below still runs before the
        // activity closes.
        if (!temp) {
            MainActivity_.intent(activity).start();
            finish();
        }
        MyAdapters myAdapter = new MyAdapters(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(myAdapter);
        //设置指示器
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // circle is assigned further down, but this runs only on page changes, which
                // happen after onCreate.
                circle.choose(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        circle = (MyCircleView) findViewById(R.id.circle);
        // The dot count comes from the adapter, so it matches the pages the adapter serves.
        // MyCircleView starts with dot 0 chosen, matching the first page.
        circle.setCount(mViewPager.getAdapter().getCount());
    }
}
