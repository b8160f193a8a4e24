/*
 * Shows a hospital map and an office map as two tab fragments under a bottom bar. onCreate builds
 * or recovers both fragments and attaches a presenter to each. On a fresh start only, it loads
 * both into the tab container with the hospital map visible. initViews then wires the bottom bar,
 * whose selections swap the visible fragment and the title. The array index is also the tab
 * position, matching HOSPITALMAP and OFFICEMAP.
 */
package hczx.hospital.patient.app.view.map;

import android.os.Bundle;
import android.support.annotation.Nullable;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;
import hczx.hospital.patient.app.util.SysApplication;
import hczx.hospital.patient.app.view.common.CommonBottomBar;
import hczx.hospital.patient.app.view.map.hospitalmap.HospitalMapContract;
import hczx.hospital.patient.app.view.map.hospitalmap.HospitalMapFragment_;
import hczx.hospital.patient.app.view.map.hospitalmap.HospitalMapPresenterImpl;
import hczx.hospital.patient.app.view.map.officemap.OfficeMapContract;
import hczx.hospital.patient.app.view.map.officemap.OfficeMapFragment;
import hczx.hospital.patient.app.view.map.officemap.OfficeMapFragment_;
import hczx.hospital.patient.app.view.map.officemap.OfficeMapPresenterImpl;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_map)
public class MapActivity extends BaseAppCompatActivity implements CommonBottomBar.OnTabSelectedListener{

    @ViewById(R.id.bottom_bar)
    CommonBottomBar mBottomBar;
    /**
     * Index 0 holds the hospital map and index 1 the office map, and mDrawableIds and mTitleIds
     * are read by the same index.
     */
    private SupportFragment[] mFragments = new SupportFragment[2];
    private int[] mDrawableIds = {R.drawable.icon_map_choose, R.drawable.icon_map_choose};
    private int[] mTitleIds = {R.string.hospitalmap,R.string.officemap};
    public static final int HOSPITALMAP = 0;
    public static final int OFFICEMAP = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState ==null){
            mFragments[0] = HospitalMapFragment_.builder().build();
            mFragments[1] = OfficeMapFragment_.builder().build();

        }else{
            // After recreation the fragment manager already holds both fragments, so they are
            // looked up by class rather than rebuilt.
            mFragments[0] = findFragment(HospitalMapFragment_.class);
            mFragments[1] = findFragment(OfficeMapFragment_.class);
        }
        // Either lookup can return null, and that slot is then rebuilt; the rebuilt office map has
        // zoom disabled.
        if(mFragments[0] ==null){
            mFragments[0] = HospitalMapFragment_.builder().build();

        }
        if(mFragments[1] ==null){
            mFragments[1] = OfficeMapFragment_.builder().zoom(false).build();
        }
        // The presenters are not kept here; each constructor stores itself in its fragment through
        // setPresenter.
        new HospitalMapPresenterImpl((HospitalMapContract.View) mFragments[0]);
        new OfficeMapPresenterImpl((OfficeMapContract.View) mFragments[1]);
        if(savedInstanceState ==null){
            loadMultipleRootFragment(R.id.tab_container,HOSPITALMAP,mFragments[0],mFragments[1]);
        }
    }

    private List<Integer> num = new ArrayList<>();
    @AfterViews
    void initViews() {
        SysApplication.getInstance().addActivity(this);
        setupToolbarReturn(getString(R.string.main_home_title));

        mBottomBar.setOnTabSelectedListener(this);
        mBottomBar.setData(this, mFragments, mDrawableIds, getResources().getStringArray(R.array.tab_bottom_map_titles));

    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // The call goes through the first fragment but shows mFragments[position] and hides
        // mFragments[prePosition], so both indexes must be 0 or 1.
        mFragments[0].showHideFragment(mFragments[position],mFragments[prePosition]);
        setTitle(mTitleIds[position]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     * Back always goes to the office-map fragment, whichever tab is shown: it steps back in that
     * web view's history or finishes the activity.
     */
    @Override
    public void onBackPressedSupport(){
        ((OfficeMapFragment)mFragments[OFFICEMAP]).back();;
    }

}
