/*
 * A request body naming one recipeNo, set only by the constructor.
 */
package hczx.hospital.patient.app.data.models.request;

public class RequestDeleteModel {
    private String recipeNo;

    public RequestDeleteModel(String recipeNo) {
        this.recipeNo = recipeNo;
    }
}
