/*
 * Wraps the list of evaluations under evas. The list stays null until set, and serializing this
 * object also serializes every MyEvaluationModel in it.
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationsModel implements Serializable {

    private List<MyEvaluationModel> evas;

    public List<MyEvaluationModel> getEvas() {
        return evas;
    }

    public void setEvas(List<MyEvaluationModel> evas) {
        this.evas = evas;
    }

    @Override
    public String toString() {
        return "MyEvaluationsModel{" +
                "evas=" + evas +
                '}';
    }
}
