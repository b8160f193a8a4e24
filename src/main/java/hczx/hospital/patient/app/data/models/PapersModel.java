/*
 * Wraps a list of PaperModel items. papers has package access, so code in this package can read or
 * replace it without going through the getter and setter.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class PapersModel {
    List<PaperModel> papers;

    public List<PaperModel> getPapers() {
        return papers;
    }

    public void setPapers(List<PaperModel> papers) {
        this.papers = papers;
    }

    @Override
    public String toString() {
        return "PapersModel{" +
                "papers=" + papers +
                '}';
    }
}
