/*
 * Adds a list of time slots to a doctor profile. The copy constructor builds this view from an
 * existing DoctorModel and copies only the protected fields it lists.
 */
package hczx.hospital.patient.app.data.models;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * 专家简介Model
 */

public class DoctorTimesModel extends DoctorModel implements Serializable{

	private List<TimeModel> times;

	public DoctorTimesModel() {

	}

	/**
	 * A null doctor gives an object whose fields are all null. Otherwise it copies the listed
	 * protected fields, including regLevel. It does not copy isMy, canReg, regOfficeId or any
	 * private field, and times stays null until setTimes is called.
	 */
	public DoctorTimesModel(DoctorModel doctor) {
		if (doctor != null) {
			this.id = doctor.id;
			this.name = doctor.name;
			this.photo = doctor.photo;
			this.level = doctor.level;
			this.intro = doctor.intro;
			this.officeId = doctor.officeId;
			this.officeName = doctor.officeName;
			this.evalScore = doctor.evalScore;
			if (doctor.evals != null) {
				// Copies into a new list so that later changes to either object's evals list do
				// not affect the other; the EvalModel elements themselves are still shared.
				this.evals = Lists.newArrayList(doctor.evals);
			}
			this.regLevel = doctor.regLevel;
		}
	}

	public List<TimeModel> getTimes() {
		return times;
	}

	public void setTimes(List<TimeModel> times) {
		this.times = times;
	}

	@Override
	public String toString() {
		return "DoctorTimesModel{" +
				super.toString()+
				", times=" + times +
				'}';
	}


}
