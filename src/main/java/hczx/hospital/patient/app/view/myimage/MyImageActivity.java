/*
 * Hosts the imaging screen. It finds or creates the web fragment in content_frame, builds its
 * presenter, which attaches itself to that fragment, and sets a return toolbar titled four_image.
 */
package hczx.hospital.patient.app.view.myimage;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_myimage)
public class MyImageActivity extends BaseAppCompatActivity{

    MyImageContract.Presenter mPresenter;


    @AfterViews
    void initViews(){
        MyImageFragment myImageFragment = (MyImageFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if(myImageFragment == null){
            myImageFragment = MyImageFragment_.builder().build();
            loadRootFragment(R.id.content_frame, myImageFragment);
        }
        // The presenter gets no repository here; it obtains one itself in start.
        mPresenter = new MyImagePresenterImpl(myImageFragment);
        setupToolbarReturn(getString(R.string.four_image));
    }
}
