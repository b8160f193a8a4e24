/*
 * One day's cost line: the day, the office, the total, the payment type, and a link to that day's
 * detail. Every value, including the amount, is a string, and nothing here validates any of them.
 */
package hczx.hospital.patient.app.data.models;

/**
 *  费用查询列表
 */
public class DaysModel {

	private String day;
	private String officeId;
	private String officeName;
	/**
	 * Kept as text, not a number, so parse it before adding totals together.
	 */
	private String totalCost;
	/**
	 * This is a code, not a display label; map it to a label before showing it.
	 */
	private String payType;
	private String costUrl;
	
	public String getDay() {
		return day;
	}

	public String getTotalCost() {
		return totalCost;
	}

	public String getPayType() {
		return payType;
	}

	public String getCostUrl() {
		return costUrl;
	}

	public String getOfficeName() {
		return officeName;
	}

	public String getOfficeId() {
		return officeId;
	}
	
	public void setDay(String day) {
		this.day = day;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}
	
	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	/**
	 * Points to the day's cost detail; the value may be null when no link was sent.
	 */
	public void setCostUrl(String costUrl) {
		this.costUrl = costUrl;
	}

	@Override
	public String toString() {
		return "DaysModel{" +
				"day='" + day + '\'' +
                ", officeId='" + officeId + '\'' +
				", officeName='" + officeName + '\'' +
				", totalCost='" + totalCost + '\'' +
				", payType='" + payType + '\'' +
				", costUrl='" + costUrl + '\'' +
				'}';
	}
}
