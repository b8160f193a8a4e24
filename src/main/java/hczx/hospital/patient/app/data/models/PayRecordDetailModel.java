/*
 * Wraps a single RecordDetailModel in the field recordDetail, which is null until setRecordDetail
 * is called.
 */
package hczx.hospital.patient.app.data.models;

public class PayRecordDetailModel {

    private RecordDetailModel recordDetail;

    public RecordDetailModel getRecordDetail() {
        return recordDetail;
    }

    public void setRecordDetail(RecordDetailModel recordDetail) {
        this.recordDetail = recordDetail;
    }
}
