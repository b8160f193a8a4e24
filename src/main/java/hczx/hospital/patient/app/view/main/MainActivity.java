/*
 * Hosts four tab fragments in one container and switches between them from the bottom bar.
 * onCreate either recovers the fragments the FragmentManager restored or builds new ones, and in
 * both cases creates new presenters around them. Only freshly built fragments are loaded into
 * tab_container. After the views are bound, the bar gets the fragments, icons and titles, and the
 * tab from selectTabIndex is selected; onTabSelected then shows the chosen fragment and hides the
 * previous one. A static instance lets other code reach the live activity until it is destroyed.
 */
package hczx.hospital.patient.app.view.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.data.repository.MemberDataRepository;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.common.CommonBottomBar;
import hczx.hospital.patient.app.view.main.guide.GuideContract;
import hczx.hospital.patient.app.view.main.guide.GuideFragment_;
import hczx.hospital.patient.app.view.main.guide.GuidePresenterImpl;
import hczx.hospital.patient.app.view.main.home.HomeContract;
import hczx.hospital.patient.app.view.main.home.HomeFragment_;
import hczx.hospital.patient.app.view.main.home.HomePresenterImpl;
import hczx.hospital.patient.app.view.main.mess.MessContract;
import hczx.hospital.patient.app.view.main.mess.MessFragment_;
import hczx.hospital.patient.app.view.main.mess.MessPresenterImpl;
import hczx.hospital.patient.app.view.main.user.UserContract;
import hczx.hospital.patient.app.view.main.user.UserFragment_;
import hczx.hospital.patient.app.view.main.user.UserPresenterImpl;

import me.yokeyword.fragmentation.SupportFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * The main screen: the Home, Guide, Messages and Me tabs over a bottom bar.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseAppCompatActivity implements CommonBottomBar.OnTabSelectedListener {

    /**
     * Tab indexes: they are positions in mFragments and the values that selectTabIndex and
     * selectTab take.
     */
    public static final int HOME = 0;
    public static final int GUIDE = 1;
    public static final int MESS = 2;
    public static final int USER = 3;

    /**
     * The latest created MainActivity. onDestroy clears it only while it still points at the
     * activity being destroyed, so a newer instance is not wiped by an older one.
     */
    private static MainActivity instance;

    /**
     * Tab to open, taken from the launching Intent. It stays HOME when the extra is absent.
     */
    @Extra
    int selectTabIndex = HOME;

    @ViewById(R.id.bottom_bar)
    CommonBottomBar mBottomBar;

    /**
     * Indexed by HOME to USER. The same order is given to loadMultipleRootFragment and to the
     * bottom bar.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * One icon per tab, in the same order as mFragments.
     */
    private int[] mDrawableIds = {R.drawable.tab_main_choose, R.drawable.tab_main_choose, R.drawable.tab_main_choose, R.drawable.tab_main_choose};

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // After recreation the fragments already live in the FragmentManager, so they are looked
        // up instead of being added a second time.
        if (savedInstanceState != null) {
            mFragments[HOME] = findFragment(HomeFragment_.class);
            mFragments[GUIDE] = findFragment(GuideFragment_.class);
            mFragments[MESS] = findFragment(MessFragment_.class);
            mFragments[USER] = findFragment(UserFragment_.class);
        }
        // The Home fragment stands for the whole set: if it was not found, all four are built
        // anew.
        boolean restored = mFragments[HOME] != null;
        if (!restored) {
            mFragments[HOME] = HomeFragment_.builder().build();
            mFragments[GUIDE] = GuideFragment_.builder().build();
            mFragments[MESS] = MessFragment_.builder().build();
            mFragments[USER] = UserFragment_.builder().build();
        }
        // One repository instance is shared by three presenters; the messages presenter takes
        // none.
        MemberDataRepository repository = MemberDataRepository_.getInstance_(this);
        // Runs on every onCreate, including after a restore, so recovered fragments get presenters
        // as well.
        new HomePresenterImpl((HomeContract.View) mFragments[HOME], repository);
        new GuidePresenterImpl((GuideContract.View) mFragments[GUIDE], repository);
        new MessPresenterImpl((MessContract.View) mFragments[MESS]);
        new UserPresenterImpl((UserContract.View) mFragments[USER], repository);
        // Restored fragments are already attached, so only a fresh set is added, with HOME as the
        // one shown first.
        if (!restored) {
            loadMultipleRootFragment(R.id.tab_container, HOME, mFragments);
        }
    }

    @AfterViews
    void initViews() {
        // Registered with SysApplication, whose exit() the Back key calls.
        SysApplication.getInstance().addActivity(this);
        setupToolbar(R.string.main_home_title);
        mBottomBar.setOnTabSelectedListener(this);
        // Relies on mFragments having been filled in onCreate. The array order must match the
        // order of the title array.
        mBottomBar.setData(this, mFragments, mDrawableIds, getResources().getStringArray(R.array.tab_bottom_main_titles));
        // Expects 0 to 3, because the value ends up as an index into mFragments.
        selectTab(selectTabIndex);
    }

    /**
     * Shows the tab at index: 0 Home, 1 Guide, 2 Messages, 3 Me.
     */
    public void selectTab(int index) {
        mBottomBar.setCurrentItem(index);
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // Uses show and hide rather than replace, so all four fragments stay attached and keep
        // their views between switches.
        mFragments[position].showHideFragment(mFragments[position], mFragments[prePosition]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Back on the main screen leaves the app.
     */
    @Override
    public void onBackPressedSupport() {
        // Back does not step through tabs. It exits through SysApplication instead of the default
        // handling.
        SysApplication.getInstance().exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares before clearing, so a newer activity that is already set is left in place.
        if (instance == this) {
            instance = null;
        }
    }
}
