/*
 * Wraps a list of NoticePaperModel items under papers; the setter keeps the caller's list rather
 * than a copy, and toString prints it, or null.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class NoticePapersModel {
    private List<NoticePaperModel> papers;

    public List<NoticePaperModel> getPapers() {
        return papers;
    }

    public void setPapers(List<NoticePaperModel> papers) {
        this.papers = papers;
    }

    @Override
    public String toString() {
        return "NoticePapersModel{" +
                "papers=" + papers +
                '}';
    }
}
