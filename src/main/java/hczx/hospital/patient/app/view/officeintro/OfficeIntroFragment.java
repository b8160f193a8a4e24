/*
 * Turns the generic office list into a guide: tapping a row loads that office's detail through the
 * presenter, and the result opens a web page titled with the office name. The tapped office is
 * kept across state saves because showWebView needs it once the detail arrives.
 */
package hczx.hospital.patient.app.view.officeintro;

import android.text.TextUtils;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.view.office.OfficeListFragment;
import hczx.hospital.patient.app.view.web.WebForRegisterActivity;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ItemClick;

/**
 * <p>function：科室导诊</p>
 */
@EFragment(R.layout.fragment_office_list)
public class OfficeIntroFragment extends OfficeListFragment {

    /**
     * Set on each row tap and read later by showWebView, so it has to outlive recreation between
     * the request and the reply.
     */
    @InstanceState
    OfficeModel mOfficeModel;


    @Override
    @ItemClick(R.id.rc_office_list)
    public void onItemClicked(int position) {
        mOfficeModel = mPresenter.getOfficeData(position);
        // An office with an empty id sends no detail request, so no page opens for that row.
        if (!TextUtils.isEmpty(mOfficeModel.getOfficeId())) {
            mPresenter.getOfficeDetail(mOfficeModel.getOfficeId());
        }
    }

    /**
     * Left empty so this screen shows no start-up message.
     */
    @Override
    protected void showMessageOnStart() {
    }

    @Override
    public void showWebView(String html) {
        // The page title is filled from the format string with the tapped office's name, and the
        // whole model is passed along to the opened activity.
        startActivity(WebForRegisterActivity
                .createIntent(getContext(), html,
                        getString(R.string.office_introduction_format, mOfficeModel.getOfficeName()),
                        mOfficeModel));
    }
}
