/*
 * Requests the office list through ExamDataRepository when started. It turns the reply into a flat
 * list with a group title row before each new py value, plus a map from that value to the title's
 * position. The fragment reads rows, the adapter and letter positions from this shared state.
 * mDataSource and mIndexMap are reassigned only in init and are otherwise refilled in place.
 */
package hczx.hospital.patient.app.view.office;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import hczx.hospital.patient.app.base.BasePresenterClass;
import hczx.hospital.patient.app.base.annotations.OnApiSuccess;
import hczx.hospital.patient.app.base.listview.BaseListAdapter;
import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.models.OfficeModel;
import hczx.hospital.patient.app.data.models.OfficesModel;
import hczx.hospital.patient.app.data.repository.ExamDataRepository;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;

import java.util.List;
import java.util.Map;

public class OfficeListPresenterImpl extends BasePresenterClass implements OfficeListContract.Presenter {

    protected OfficeListContract.View mView;

    protected BaseListAdapter<OfficeModel> mAdapter;

    private ExamDataRepository mDataRepository;

    /**
     * Maps a py value to the position of its group title row in mDataSource; getIndexOf returns -1
     * for any value not in the map.
     */
    protected Map<String, Integer> mIndexMap;

    protected List<OfficeModel> mDataSource;

    public OfficeListPresenterImpl(@NonNull OfficeListContract.View view) {
        mView = Preconditions.checkNotNull(view);
        mView.setPresenter(this);
        init();
    }


    private void init(){
        mDataSource = Lists.newArrayList();
        mIndexMap = Maps.newConcurrentMap();
        mAdapter = new BaseListAdapter<>(mView, mDataSource);
    }

    @Override
    public void start() {
        super.start();
        getData();
    }

    @Override
    public BaseListAdapter<OfficeModel> getAdapter() {
        if(mAdapter==null){
            init();
        }
        return mAdapter;
    }

    @Override
    public int getIndexOf(String letterString) {
        // The empty-string check also keeps a null letter away from containsKey, which a
        // concurrent map would reject.
        if (mDataSource != null && !TextUtils.isEmpty(letterString) && mIndexMap.containsKey(letterString)) {
            return mIndexMap.get(letterString);
        }
        return -1;
    }

    @Override
    public OfficeModel getOfficeData(int index) {
        // index is a list position that counts group title rows; an index outside the list throws
        // from List.get.
        return mDataSource.get(index);
    }

    @Override
    public void getData(String status) {

    }

    @Override
    public void getOfficeDetail(String officeCode) {

    }

    /**
     * 更新数据源，并按拼音首字母插入分组标题和索引
     *
     * @param officeModelList 已按拼音排序的科室列表
     */
    private void updateDataSourceAndIndex(List<OfficeModel> officeModelList) {
        // letter starts empty, so the first office opens a group unless its own py is empty; py
        // values A, A, B give rows [title A, A1, A2, title B, B1] and an index of A to 0, B to 3.
        String letter = "";
        List<OfficeModel> tmpDataSource = Lists.newArrayList();
        Map<String, Integer> tmpIndexMap = Maps.newConcurrentMap();
        if (officeModelList != null) {
            for (OfficeModel officeModel : officeModelList) {
                if (!letter.equals(officeModel.getPy())) {
                    letter = officeModel.getPy();
                    // The title's position is the list size just before the title is added; a null
                    // py would fail here, because a concurrent map takes no null keys.
                    tmpIndexMap.put(officeModel.getPy(), tmpDataSource.size());
                    tmpDataSource.add(new OfficeModel(officeModel.getPy()));
                }
                tmpDataSource.add(officeModel);
            }
        }
        // Results are built in temporary collections and then copied into the existing ones, so
        // the list given to BaseListAdapter in init keeps holding the current rows.
        mDataSource.clear();
        mDataSource.addAll(tmpDataSource);
        mIndexMap.clear();
        mIndexMap.putAll(tmpIndexMap);
    }

    protected void getData() {
        if (mDataRepository == null) {
            mDataRepository = ExamDataRepository_.getInstance_(mView.getContext());
        }
        // The reply is handled by onGetOfficeList, which is marked as the success handler for
        // API_GET_OFFICE_LIST.
        mDataRepository.getOfficeList(this);
    }

    @OnApiSuccess(DataNotifyEvent.ApiEventType.API_GET_OFFICE_LIST)
    public void onGetOfficeList(OfficesModel officesModel) {
        // The empty flag uses the raw office count, before title rows are added; the adapter is
        // notified after the rebuild, and the notes go to the view last.
        mView.empty(officesModel.getOffices().size() == 0);
        updateDataSourceAndIndex(officesModel.getOffices());
        mAdapter.notifyDataSetChanged();

        mView.showData(officesModel.getRegNotes());
    }
}
