/*
 * Wraps the advices list of DoctorAdviceModel records.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 医学建议列表
 */
public class DoctorAdvicesModel {
	private List<DoctorAdviceModel> advices;

	public List<DoctorAdviceModel> getAdvices() {
		return advices;
	}

	public void setAdvices(List<DoctorAdviceModel> advices) {
		this.advices = advices;
	}

	@Override
	public String toString() {
		return "DoctorAdvicesModel{" +
				"advices=" + advices +
				'}';
	}
	
}
