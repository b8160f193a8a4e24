/*
 * Holds the patient's queue entries and three show flags, each with plain accessors. It is not
 * Serializable, and queues stays null until set.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class MyQueuesModel {
    //是否显示申请重新排队选项	showRexam
    //是否显示删除选项	showDelete
    //是否显示取消选项	showCancel
    private List<MyQueueModel> queues;

    public List<MyQueueModel> getQueues() {
        return queues;
    }

    public void setQueues(List<MyQueueModel> queues) {
        this.queues = queues;
    }

    public String getShowRexam() {
        return showRexam;
    }

    public void setShowRexam(String showRexam) {
        this.showRexam = showRexam;
    }

    public String getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(String showDelete) {
        this.showDelete = showDelete;
    }

    public String getShowCancel() {
        return showCancel;
    }

    public void setShowCancel(String showCancel) {
        this.showCancel = showCancel;
    }

    /**
     * These flags are Strings, not booleans, so callers must compare them against the text the
     * data carries, and a flag that was never set reads as null.
     */
    private String showRexam;
    private String showDelete;
    private String showCancel;
}
