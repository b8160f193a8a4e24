/*
 * Top-level response for the reminder setup screen: the groups already configured, a flat list of
 * all selectable items, and a detail URL. The groups and the flat list use the same item type,
 * AlarmMecsModel, so one item shape serves both.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class AlarmMecsListModel implements Serializable {

    /*
     * { "mecs": [//所有药品的list {...}//结构跟分组内的药品结构一样 "mecName":"","mecId":"","eatMemo"："",
     * "mecType":"", "eatCnt"：""//服用数量 }; "groups": [{...}, {...}] }
     */

    private List<AlarmMecListModel> groups;
    private List<AlarmMecsModel> mecs;
    /**
     * Not part of the JSON sample above; it is only stored and returned here.
     */
    private String examDetailUrl;
    public List<AlarmMecListModel> getGroups() {
        return groups;
    }

    public void setGroups(List<AlarmMecListModel> groups) {
        this.groups = groups;
    }

    public List<AlarmMecsModel> getMecs() {
        return mecs;
    }

    public void setMecs(List<AlarmMecsModel> mecs) {
        this.mecs = mecs;
    }

    public String getExamDetailUrl() {
        return examDetailUrl;
    }
    public void setExamDetailUrl(String examDetailUrl) {
        this.examDetailUrl = examDetailUrl;
    }
    /**
     * All three fields start null.
     */
    public AlarmMecsListModel() {
        super();
    }

    @Override
    public String toString() {
        return "AlarmMecsListModel{" +
                "examDetailUrl=" + examDetailUrl +
                "mecs=" + mecs +
                "groups=" + groups +
                "}";
    }

}
