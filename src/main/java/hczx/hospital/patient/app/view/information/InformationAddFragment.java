/*
 * Form for a member's real name and ID card number. initViews fills the fields from the
 * memberInfoModel argument or leaves them blank, and the tip prefers the memo argument over the
 * model's memo. onResume starts the presenter and asks for member info only when no model was
 * passed, with memInfo filling the form from the reply. Save opens a confirmation dialog whose
 * confirm button submits through the presenter, and finishView closes the host activity.
 * setPresenter must have run before onResume, which calls the presenter directly.
 */
package hczx.hospital.patient.app.view.information;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MemberInfoModel;
import hczx.hospital.patient.app.data.models.OfficeModel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_informationadd)
public class InformationAddFragment extends BaseFragment implements InformationAddContract.View {

    @ViewById(R.id.edittext_real_name)
    EditText mEdtRealName;

    @ViewById(R.id.edittext_number)
    EditText mEdtIdCordNo;

    private InformationAddContract.Presenter mPresenter;

    @ViewById(R.id.button_save)
    Button btn_save;

    @FragmentArg
    @InstanceState
    String type, tage, memo;

    @FragmentArg
    @InstanceState
    MemberInfoModel memberInfoModel;

    @FragmentArg
    @InstanceState
    OfficeModel officeModel;

    @ViewById(R.id.tv_memo)
    TextView memoTv;

    @ViewById(R.id.tv_tips)
    TextView tipsTv;

    /**
     * Injected from the form layout, then pointed at the dialog's text views each time save runs.
     */
    @ViewById(R.id.txt_name)
    TextView txtName;

    @ViewById(R.id.txt_idcard)
    TextView txtIdcard;

    @FragmentArg
    @InstanceState
    String Vacancy, Name, Relation, IdCard, CardNo, BindTime, BindType, HangNum, PayTotal;

    private boolean isSave = true;

    /**
     * Kept as a field so the cancel lambda can dismiss it; it is assigned before any click can
     * reach that lambda.
     */
    private AlertDialog dialog;

    @AfterViews
    void initViews() {

        memoTv.setSelected(true);
        mEdtRealName.setText(memberInfoModel == null ? "" : memberInfoModel.getName());
        mEdtIdCordNo.setText(memberInfoModel == null ? "" : memberInfoModel.getIdCardNo());

        // A non-empty memo argument wins; otherwise the model's memo is used, or empty text when
        // there is no model.
        if (!TextUtils.isEmpty(memo)) {
            tipsTv.setText(memo);
        } else {
            tipsTv.setText(memberInfoModel == null ? "" : memberInfoModel.getMemo());
        }

    }

    @Override
    public void memInfo(MemberInfoModel data) {

        // Expects non-null data; the memo rule matches initViews.
        mEdtRealName.setText(data.getName());
        mEdtIdCordNo.setText(data.getIdCardNo());

        if (!TextUtils.isEmpty(memo)) {
            tipsTv.setText(memo);
        } else {
            tipsTv.setText(data.getMemo());
        }

    }


    @Click(R.id.button_save)
    void save() {
        isSave = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View view = View.inflate(mActivity, R.layout.fragment_informationadd_custom_dialog, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        builder.setView(view);// 给对话框设置自定义布局
        builder.setCancelable(true);//触摸外部关闭对话框

        // Copies the current form values into the dialog so the user can check them before
        // confirming.
        txtName = (TextView) view.findViewById(R.id.txt_name);
        txtName.setText(mEdtRealName.getText().toString());

        txtIdcard = (TextView) view.findViewById(R.id.txt_idcard);
        txtIdcard.setText(mEdtIdCordNo.getText().toString());


        TextView txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        TextView txt_confirm = (TextView) view.findViewById(R.id.txt_confirm);

        txt_cancel.setOnClickListener(v -> dialog.dismiss());
        // Submits the edit texts' current values, not the dialog's copies; the dialog stays open
        // here and the screen closes only through finishView.
        txt_confirm.setOnClickListener(v -> mPresenter.putMemberInfo(mEdtRealName.getText().toString(), mEdtIdCordNo.getText().toString()));

        dialog = builder.create();
        // A transparent window background leaves only the custom layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // A passed-in model is used as is; only without one is the member info fetched.
        if (memberInfoModel == null) {
            mPresenter.getMemInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops data events and the presenter, matching what onResume started.
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(InformationAddContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishView() {
        mActivity.finish();
    }

}
