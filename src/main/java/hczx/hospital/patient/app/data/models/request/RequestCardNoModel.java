/*
 * A request body for a card. Its fields are set only through the two constructors, and no getters
 * exist.
 */
package hczx.hospital.patient.app.data.models.request;

/**
 * A card to bind (all four values) or to unbind (cardNo only).
 */
public class RequestCardNoModel {
    private String cardNo;
    private String cardName;
    private String idCard;
    private String relation;

    public RequestCardNoModel(String cardNo, String cardName, String idCard, String relation) {
        this.cardNo = cardNo;
        this.cardName = cardName;
        this.idCard = idCard;
        this.relation = relation;
    }

    /**
     * The other three fields stay null with this constructor, so cardNo is the only value sent.
     */
    public RequestCardNoModel(String cardNo) {
        this.cardNo = cardNo;
    }
}
