/*
 * Bundles any number of values into one object. createNew is the only way to set them because
 * setData is private, and getData returns the stored array itself, not a copy.
 */
package hczx.hospital.patient.app.data.models;

public class ResultData {

    private Object[] data;

    public static ResultData createNew(Object ... data) {
        ResultData result = new ResultData();
        result.setData(data);
        return result;
    }

    private void setData(Object[] data) {
        this.data = data;
    }

    public Object[] getData() {
        return data;
    }
}
