/*
 * Wraps a list of MsgsModel items under msgs, null until setMsgs is called.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class NoticeSystemModel {
    private List<MsgsModel> msgs;

    public List<MsgsModel> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<MsgsModel> msgs) {
        this.msgs = msgs;
    }
}
