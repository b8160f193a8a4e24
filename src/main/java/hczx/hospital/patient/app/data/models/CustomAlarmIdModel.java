/*
 * Carries only the key returned for a custom reminder setting.
 */
package hczx.hospital.patient.app.data.models;

/*
 * almId 表示自定义提醒设置主键
 */
public class CustomAlarmIdModel {

    private String almId;

    public void setAlmId(String almId) {
        this.almId = almId;
    }

    public String getAlmId() {
        return almId;
    }

    @Override
    public String toString() {
        // Prints the class name followed by "{," and then the quoted almId value.
        return "CustomAlarmIdModel{," +
                "almId='" + almId + '\'' +
                '}';
    }
}
