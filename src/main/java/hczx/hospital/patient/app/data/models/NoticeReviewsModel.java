/*
 * Wraps a list of NoticeReviewModel items under reviews, null until set; toString prints the list
 * through its own toString.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

public class NoticeReviewsModel {
    private List<NoticeReviewModel> reviews;

    public List<NoticeReviewModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<NoticeReviewModel> reviews) {
        this.reviews = reviews;
    }

    @Override
    public String toString() {
        return "NoticeReviewsModel{" +
                "reviews=" + reviews +
                '}';
    }
}
