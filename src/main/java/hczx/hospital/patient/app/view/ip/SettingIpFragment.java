/*
 * Shows the stored server IP and port in two fields; the set button saves them, pushes the new
 * root URL through the presenter and closes the activity. The presenter arrives via setPresenter
 * from the presenter's constructor, and it is started on resume and stopped on pause.
 */
package hczx.hospital.patient.app.view.ip;

import android.widget.EditText;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.util.IPUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_setting_ip)
public class SettingIpFragment extends BaseFragment implements SettingIpContract.View {

    SettingIpContract.Presenter mPresenter;
    @ViewById(R.id.et_ip)
    EditText ipEt;
    @ViewById(R.id.et_port)
    EditText portEt;

    private IPUtils ipUtils;

    @AfterViews
    void initViews() {
        ipUtils=IPUtils.getInstance();
        ipEt.setText(ipUtils.getIp());
        portEt.setText(ipUtils.getPort());
    }

    @Click(R.id.bt_setip)
    void setip() {
        ipUtils.setIp(ipEt.getText().toString());
        ipUtils.setPort(portEt.getText().toString());
        // setRootUrl uses the presenter's repositories, which exist only after start has run in
        // onResume, so this click must come after resume.
        mPresenter.setRootUrl(ipEt.getText().toString(), portEt.getText().toString());
        Toast.makeText(mActivity, "IP修改成功", Toast.LENGTH_SHORT).show();
        // Finishing the host activity returns the user to the previous screen once the new address
        // is stored.
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(SettingIpContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
