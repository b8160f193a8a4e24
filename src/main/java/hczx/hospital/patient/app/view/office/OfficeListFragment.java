/*
 * Lists offices in a ListView whose adapter comes from the presenter, and draws rows with no
 * office name as letter group titles. A SlideBar of letters scrolls the list to the group position
 * the presenter indexes for the touched letter, while a floating label shows that letter. When
 * results arrive, the presenter passes registration notes to showData, which opens a notes dialog
 * behind Once guards. Tapping a row that has an office id opens the doctor screen for that office.
 */
package hczx.hospital.patient.app.view.office;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.util.Once;
import hczx.hospital.patient.app.util.Utils;
import hczx.hospital.patient.app.view.common.SlideBar;
import hczx.hospital.patient.app.view.officedoctor.OfficeDoctorActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_office_list)
public class OfficeListFragment extends BaseFragment implements OfficeListContract.View, SlideBar.OnTouchLetterChangeListener {

    @ViewById(R.id.float_letter)
    public TextView mFloatLetter;

    @ViewById(R.id.list_view_office)
    public ListView mListView;

    @ViewById(R.id.slide_bar)
    public SlideBar mSlideBar;

    @ViewById(R.id.ll_empty)
    public LinearLayout emptyLL;


    protected OfficeListContract.Presenter mPresenter;

    private AlertDialog dialog;

    private String regNotes;

    @AfterViews
    public void initViews() {
        // The adapter is taken from the presenter, so setPresenter has to have run before views
        // are bound.
        mListView.setAdapter(mPresenter.getAdapter());
        mSlideBar.setOnTouchLetterChangeListener(this);
    }

    @Click(R.id.telephone_consult_tv)
    public void telephoneConsultClick() {
        Utils.openTelephone(mActivity);
    }

    @ItemClick(R.id.list_view_office)
    public void onItemClicked(int position) {
        OfficeModel officeModel = mPresenter.getOfficeData(position);
        // Positions count the inserted group title rows too; a row with an empty office id opens
        // nothing.
        if(!TextUtils.isEmpty(officeModel.getOfficeId())){
            OfficeDoctorActivity_.intent(this).officeModel(officeModel).type("1").start();
        }
    }

    @Override
    public void empty(boolean isEmpty) {
        emptyLL.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWebView(String url) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Event receipt is switched on before start, and start's call to getData sends the
        // office-list request.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(OfficeListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showData(String regNotes) {
        // The notes are stored first because dialog reads this field when it builds the message
        // view.
        this.regNotes = regNotes;
        // The dialog is reached through two Once guards: this one, keyed "showMessageDialog" on
        // the activity, and one keyed "showDialog" on the fragment in showMessageOnStart.
        Once.host(mActivity).run("showMessageDialog", () -> showMessageOnStart());
    }

    @Override
    public View generateListItem(OfficeModel itemData, int position, View convertView, ViewGroup parent) {
        OfficeHolder holder;
        View rowView = convertView;
        // View recycling: a row is inflated only when ListView offers none, and its OfficeHolder
        // is kept in the tag; otherwise the holder in the tag is reused and bound again.
        if (convertView == null) {
            rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_office, parent, false);
            holder = new OfficeHolder(rowView);
            rowView.setTag(holder);
        } else {
            holder = (OfficeHolder) rowView.getTag();
        }
        holder.bindData(itemData);
        return rowView;
    }

    @Override
    public void onTouchLetterChange(boolean isTouched, String s) {
        mFloatLetter.setText(s);
        if (isTouched) {
            mFloatLetter.setVisibility(View.VISIBLE);
        } else {
            // 短暂延迟后隐藏
            mFloatLetter.postDelayed(() -> mFloatLetter.setVisibility(View.GONE), 100);
        }
        // A letter with no group in the presenter's index gives -1 and leaves the scroll position
        // unchanged; with groups A at 0 and B at 3, touching B selects row 3.
        int index = mPresenter.getIndexOf(s);
        if (index >= 0) {
            mListView.setSelection(index);
        }
    }

    protected void showMessageOnStart() {
        Once.host(this)
                .run("showDialog", () -> dialog());
    }

    void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);  //先得到构造器
        View view = View.inflate(mActivity, R.layout.layout_ghxz_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);

        TextView regNotesTv = (TextView) view.findViewById(R.id.tv_regNotes);
        TextView negativeButtonTv = (TextView) view.findViewById(R.id.tv_negativeButton);
        regNotesTv.setText(regNotes);

        // The listener reads the dialog field at click time, so it sees the instance that create
        // assigns below even though it is set up first.
        negativeButtonTv.setOnClickListener(v -> dialog.dismiss());

        dialog = builder.create();
        // The window is only reached after create, and a transparent background leaves only the
        // inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    private class OfficeHolder {
        private TextView mGroupTitleTextView;
        private TextView mNameTextView;

        OfficeHolder(View itemView) {
            mGroupTitleTextView = (TextView) itemView.findViewById(R.id.office_group_title);
            mNameTextView = (TextView) itemView.findViewById(R.id.office_name);
        }

        void bindData(OfficeModel officeModel) {
            // A row with an empty office name shows its py value as a group title; otherwise only
            // the office name shows and the title is hidden.
            if (officeModel != null) {
                if (TextUtils.isEmpty(officeModel.getOfficeName())) {
                    mGroupTitleTextView.setVisibility(View.VISIBLE);
                    mNameTextView.setVisibility(View.GONE);
                    mGroupTitleTextView.setText(officeModel.getPy());
                } else {
                    mGroupTitleTextView.setVisibility(View.GONE);
                    mNameTextView.setVisibility(View.VISIBLE);
                    mNameTextView.setText(officeModel.getOfficeName());
                }
            }
        }
    }
}
