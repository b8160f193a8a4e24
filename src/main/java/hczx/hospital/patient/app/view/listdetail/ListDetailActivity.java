/*
 * Hosts the payment detail screen: it places a ListDetailFragment, passing on the payType and
 * payTime extras, and wires a new presenter to it. The toolbar gets a back button and a title.
 */
package hczx.hospital.patient.app.view.listdetail;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseAppCompatActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;

@EActivity(R.layout.activity_listdetail)
public class ListDetailActivity extends BaseAppCompatActivity {

    ListDetailContract.Presenter mPresenter;

    @Extra
    @InstanceState
    String payType;

    @Extra
    @InstanceState
    String payTime;

    @AfterViews
    void initViews(){

        // After recreation the FragmentManager already holds the restored fragment, so a new one
        // is built and added only when none sits in the frame; otherwise two would stack.
        ListDetailFragment fragment = (ListDetailFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment == null){
            fragment = ListDetailFragment_.builder()
                    .payType(payType)
                    .payTime(payTime).build();
            loadRootFragment(R.id.content_frame, fragment);
        }

        // A presenter is made on every run, whether the fragment is new or restored, and its
        // constructor hands itself to the fragment.
        mPresenter = new ListDetailPresenterImpl(fragment);

        setupToolbarReturn(getString(R.string.paymentdetail));
    }
}
