/*
 * Pairs a flag string with at most one NoticeOneReviewModel; review stays null until set, and
 * toString prints the nested review through its own toString, or null.
 */
package hczx.hospital.patient.app.data.models;

public class NoticeOneReviewsModel {
    private String flag;
    private NoticeOneReviewModel review;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public NoticeOneReviewModel getReview() {
        return review;
    }

    public void setReview(NoticeOneReviewModel review) {
        this.review = review;
    }

    @Override
    public String toString() {
        return "NoticeOneReviewsModel{" +
                "flag='" + flag + '\'' +
                ", review=" + review +
                '}';
    }
}
