/*
 * Profile of a doctor: identity, office, introduction, evaluations, registration options,
 * consultation price and account name. Most identity fields are protected so that DoctorTimesModel
 * can copy them in its constructor. The private ones (personId, docUrl, conPrice, consultYn,
 * loginName, regLevelName, regOffices) are not copied there and stay null in the copy. Flags such
 * as isMy, canReg and consultYn are held as "0"/"1" strings, not booleans. toString prints every
 * field except the four registration fields (regLevel, regLevelName, regOfficeId, regOffices).
 */
package hczx.hospital.patient.app.data.models;

import java.io.Serializable;
import java.util.List;

public class DoctorModel implements Serializable {
	protected String id;//医生id
	protected String name;//姓名
	protected String photo;//头像
	private String personId;//职员id
	protected String level;//医生级别
	protected String officeId;//科室id
	protected String officeName;//科室名称
	private String docUrl;//医生主页
	/**
	 * 医生简介
	 */
	protected String intro;
	/**
	 * Kept as text, so parse it before sorting doctors by score or averaging scores.
	 */
	protected String evalScore;
	/**
	 * Stored by reference; the copy constructor in DoctorTimesModel builds a new list from it
	 * instead of sharing it.
	 */
	protected List<EvalModel> evals;
	/**
	 * 是否是我的专家，0-不是，1-是
	 */
	protected String isMy;
	/**
	 * 0否，1是
	 */
	protected String canReg;
	private String conPrice;
	/**
	 * Note the meaning of the values: "0" means online consultation is open and "1" means it is
	 * closed.
	 */
	private String consultYn;//0：开放网上会诊 1：不开放
	private String loginName;//视频医生账号

	public String getCanReg() {
		return canReg;
	}

	public void setCanReg(String canReg) {
		this.canReg = canReg;
	}

	/**
	 * 预约级别
	 */
	protected String regLevel;
	/**
	 * 预约级别名称
	 * */
	private String regLevelName;
	/**
	 * 预约科室id
	 */
	protected String regOfficeId;
	/**
	 * The getter returns this same list instance, so changes made by a caller show up here too.
	 */
	private List<RegOfficeModel> regOffices;

	public String getIsMy() {
		return isMy;
	}

	public void setIsMy(String isMy) {
		this.isMy = isMy;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getOfficeId() {
		return officeId;
	}

	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getEvalScore() {
		return evalScore;
	}

	public void setEvalScore(String evalScore) {
		this.evalScore = evalScore;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getDocUrl() {
		return docUrl;
	}

	public void setDocUrl(String docUrl) {
		this.docUrl = docUrl;
	}

	public String getConPrice() {
		return conPrice;
	}

	public void setConPrice(String conPrice) {
		this.conPrice = conPrice;
	}

	public String getConsultYn() {
		return consultYn;
	}

	public void setConsultYn(String consultYn) {
		this.consultYn = consultYn;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getRegLevel() {
		return regLevel;
	}

	public void setRegLevel(String regLevel) {
		this.regLevel = regLevel;
	}

	public String getRegLevelName() {
		return regLevelName;
	}

	public void setRegLevelName(String regLevelName) {
		this.regLevelName = regLevelName;
	}

	public String getRegOfficeId() {
		return regOfficeId;
	}

	public void setRegOfficeId(String regOfficeId) {
		this.regOfficeId = regOfficeId;
	}

	public List<RegOfficeModel> getRegOffices() {
		return regOffices;
	}

	public void setRegOffices(List<RegOfficeModel> regOffices) {
		this.regOffices = regOffices;
	}

	/**
	 * The class name is printed once, and the result is reused inside DoctorTimesModel's own
	 * toString.
	 */
	@Override
	public String toString() {
		return "DoctorModel{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", photo='" + photo + '\'' +
				", personId='" + personId + '\'' +
				", level='" + level + '\'' +
				", officeId='" + officeId + '\'' +
				", officeName='" + officeName + '\'' +
				", docUrl='" + docUrl + '\'' +
				", intro='" + intro + '\'' +
				", evalScore='" + evalScore + '\'' +
				", evals=" + evals +
				", isMy='" + isMy + '\'' +
				", canReg='" + canReg + '\'' +
				", conPrice='" + conPrice + '\'' +
				", consultYn='" + consultYn + '\'' +
				", loginName='" + loginName + '\'' +
				'}';
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<EvalModel> getEvals() {
		return evals;
	}

	public void setEvals(List<EvalModel> evals) {
		this.evals = evals;
	}
}
