/*
 * Lets the user pick one of today's codes from a dialog list, then opens the sign line screen with
 * the chosen model. On resume it starts the presenter and its data-event receiving, then requests
 * today's codes. Tapping the number field reads the presenter's current list; an empty list shows
 * a toast, and otherwise a dialog opens whose ListView is backed by one shared adapter over
 * mCodeList. Picking an item fills the field, stores the model for the confirm button and closes
 * the dialog.
 */
package hczx.hospital.patient.app.view.lineassistant;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.view.signline.SignLineActivity_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_line_assistant)
public class LineAssistantFragment extends BaseFragment implements LineAssistantContract.View {

    @ViewById(R.id.sign_assistant_number_tv)
    EditText mNumberTv;

    private LineAssistantContract.Presenter mPresenter;
    private ListView mDialogList;
    private BaseAdapter mDialogListAdapter;
    /**
     * Saved with instance state so the chosen model survives recreation; this is what the confirm
     * button sends to the sign line screen.
     */
    @InstanceState
    TodayMenCodeModel mTodayMenCodeModel;
    private AlertDialog mDialog;
    /**
     * A reference to the presenter's list, taken on each tap of the number field; the adapter and
     * the item click read from it.
     */
    private List<TodayMenCodeModel> mCodeList;

    @Click(R.id.sign_assistant_number_tv)
    void onNumberTvClick() {
        // The list is re-read on every tap because the response may arrive after resume; a null
        // list (no response yet) and an empty list both give the toast.
        mCodeList = mPresenter.getMenCodeList();
        if (mCodeList==null||mCodeList.size() == 0) {
            Toast.makeText(mActivity, R.string.line_assistant_have_no_code, Toast.LENGTH_SHORT).show();
        } else {
            showChooseNumberDialog();
        }
    }

    private void showChooseNumberDialog() {
        // A fresh ListView is built for each dialog because the item click sets mDialogList to
        // null after every choice.
        initDialogList();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择预约门诊流水号");
        builder.setView(mDialogList);
        mDialog = builder.show();
        // Makes the adapter re-read mCodeList, which the tap handler has just refreshed.
        mDialogListAdapter.notifyDataSetChanged();
    }

    @Click(R.id.sign_assistant_confirm_bt)
    void onConfirmClick() {
        // The check uses the field's text, not mTodayMenCodeModel, so an empty field blocks the
        // sign line screen even if a model was kept from an earlier pick.
        if (TextUtils.isEmpty(mNumberTv.getText().toString())) {
            Toast.makeText(mActivity, R.string.choose_mencode_notice, Toast.LENGTH_SHORT).show();
        } else {
            SignLineActivity_.intent(this).mMenCodeModel(mTodayMenCodeModel).start();
        }
    }

    @AfterViews
    void initViews() {
        // The adapter must exist before initDialogList so that the first ListView gets a non-null
        // adapter.
        initListAdapter();
        initDialogList();
    }

    private void initDialogList() {
        mDialogList = new ListView(mActivity);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        mDialogList.setPadding(padding, 0, padding, 0);
        mDialogList.setAdapter(mDialogListAdapter);
        // The clicked position picks the code text from mCodeList and the model from the
        // presenter's list.
        mDialogList.setOnItemClickListener((parent, view, position, id) -> {
            mNumberTv.setText(mCodeList.get(position).getMenCode());
            mTodayMenCodeModel = mPresenter.getMenCodeList().get(position);
            mDialog.dismiss();
            // Dropping the list here forces the next dialog to build a new ListView.
            mDialogList = null;
        });
    }

    private void initListAdapter() {
        mDialogListAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero rows, so the adapter can be attached before any codes
                // arrive.
                return mCodeList == null ? 0 : mCodeList.size();
            }

            @Override
            public TodayMenCodeModel getItem(int position) {
                return mCodeList.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0; the item click works from the position, not the id.
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when one is offered; otherwise the item layout is
                // inflated.
                if (convertView == null) {
                    convertView = View.inflate(mActivity, R.layout.item_choose_mencode_item, null);
                }
                TextView officeTv = (TextView) convertView.findViewById(R.id.order_office_name_tv);
                TextView codeTv = (TextView) convertView.findViewById(R.id.order_mencode_tv);
                TextView timeTv = (TextView) convertView.findViewById(R.id.order_time_tv);
                TextView dateTv = (TextView) convertView.findViewById(R.id.order_date_tv);
                TodayMenCodeModel menCodeModel = getItem(position);
                officeTv.setText(menCodeModel.getOfficeName());
                codeTv.setText(menCodeModel.getMenCode());
                // The model's date is parsed with the yyyyMMdd helper and then re-formatted with
                // the point-style helper from CalendarUtils.
                String date = CalendarUtils.toyyyyMMddPointString(CalendarUtils.yyyyMMddToCalendar(menCodeModel.getDate()));
                dateTv.setText(date);
                timeTv.setText(menCodeModel.getTime());
                return convertView;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event receiving is switched on before the request is sent, and start runs before
        // getTodayMenCode because that call uses the repository that start creates.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        mPresenter.getTodayMenCode();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(LineAssistantContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
