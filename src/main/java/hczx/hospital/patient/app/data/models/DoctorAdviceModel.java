/*
 * One doctor's advice record: its key, recipe number, office, doctor, class code, class name, exam
 * date and an open flag, all as strings. DoctorAdvicesModel holds a list of these, and toString
 * quotes each value for logging.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 医嘱Model
 */
public class DoctorAdviceModel {
	private String advId;
	private String recipeNo;
	private String officeName;
	private String doctorName;
	/**
	 * advCls is the class code and advClsName is its display name; both are set separately, and
	 * neither is derived from the other.
	 */
	private String advCls;
	private String advClsName;
	/**
	 * Kept as text in whatever format was received; nothing here parses it.
	 */
	private String examDate;
	/**
	 * A string flag whose values are not checked here.
	 */
	private String advOpenCls;

	public String getAdvId() {
		return advId;
	}

	public void setAdvId(String advId) {
		this.advId = advId;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public String getAdvCls() {
		return advCls;
	}

	public void setAdvCls(String advCls) {
		this.advCls = advCls;
	}

	public String getAdvClsName() {
		return advClsName;
	}

	public void setAdvClsName(String advClsName) {
		this.advClsName = advClsName;
	}

	public String getExamDate() {
		return examDate;
	}

	public void setExamDate(String examDate) {
		this.examDate = examDate;
	}

	public String getAdvOpenCls() {
		return advOpenCls;
	}

	public void setAdvOpenCls(String advOpenCls) {
		this.advOpenCls = advOpenCls;
	}

	@Override
	public String toString() {
		return "DoctorAdviceModel{" +
				"advId='" + advId + '\'' +
				", recipeNo='" + recipeNo + '\'' +
				", officeName='" + officeName + '\'' +
				", doctorName='" + doctorName + '\'' +
				", advCls='" + advCls + '\'' +
				", advClsName='" + advClsName + '\'' +
				", examDate='" + examDate + '\'' +
				", advOpenCls='" + advOpenCls + '\'' +
				'}';
	}
	
}
