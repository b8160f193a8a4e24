/*
 * Wraps a single list of ReviewModel entries, which is returned as stored and is null until set.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 我的复诊
 */
public class ReviewsModel {
    private List<ReviewModel> reviews;

    public List<ReviewModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<ReviewModel> reviews) {
        this.reviews = reviews;
    }
}
