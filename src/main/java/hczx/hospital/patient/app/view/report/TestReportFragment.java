/*
 * Shows the other kind of report (requested with type "1") in a searchable list backed by
 * SearchReportListAdapter. Edits to the search box become trimmed keyword requests through the
 * shared presenter, and the parent fragment delivers results back into setList. The presenter must
 * be set before the fragment resumes. It is started and receives data events only between onResume
 * and onPause.
 */
package hczx.hospital.patient.app.view.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.data.models.MyReportsModel;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.adapter.SearchReportListAdapter;
import hczx.hospital.patient.app.view.common.recyclerview.SimpleDividerDecoration;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_testreport)
public class TestReportFragment extends BaseFragment {
    @ViewById(R.id.search_rv)
    RecyclerView searchRv;
    @ViewById(R.id.search_registration_et)
    EditText etReport;
    ReportListContract.Presenter mPresenter;
    private SearchReportListAdapter searchReportListAdapter;
    /**
     * Kept in saved instance state, so after recreation the resume request reuses the previous
     * keyword and restored identical text sends nothing.
     */
    @InstanceState
    String mKeyword = "";

    @AfterTextChange(R.id.search_registration_et)
    void searchDoctor() {
        // Only a change in the trimmed text sends a request: going from "ct" to "ct " sends
        // nothing, while "ct" to "c" requests with "c".
        if (!TextUtils.equals(mKeyword, etReport.getText().toString().trim())) {
            mKeyword = etReport.getText().toString().trim();

            mPresenter.getReport(mKeyword, "1");
        }
    }

    @AfterViews
    void initViews() {
        searchReportListAdapter = new SearchReportListAdapter(getContext());
        searchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRv.addItemDecoration(new SimpleDividerDecoration(mActivity));
        searchRv.setAdapter(searchReportListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() must come before the request below, because that is where the presenter obtains
        // its repository.
        mPresenter.start();
        mPresenter.startReceiveDataEvent();
        // The list for the current keyword is loaded only when an access token is stored. Without
        // one, nothing is requested.
        if(PrefUtils.loadAccessToken(getContext()) != null){
            mPresenter.getReport(mKeyword,"1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
        mPresenter.stopReceiveDataEvent();
    }

    public void setPresenter(ReportListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Called by the parent fragment for type "1" results; the reports replace the adapter's data
     * and the full list is redrawn.
     */
    public void setList(MyReportsModel myReportsModel) {
        searchReportListAdapter.setDataSource(myReportsModel.getReports());
        searchReportListAdapter.notifyDataSetChanged();
    }
}
