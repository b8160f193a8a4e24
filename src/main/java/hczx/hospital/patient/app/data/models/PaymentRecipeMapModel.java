/*
 * Wraps one PaymentRecipeModel in the field recipe, which is null until setRecipe is called.
 */
package hczx.hospital.patient.app.data.models;

public class PaymentRecipeMapModel {

    private PaymentRecipeModel recipe;

    public PaymentRecipeModel getRecipe() {
        return recipe;
    }

    public void setRecipe(PaymentRecipeModel recipe) {
        this.recipe = recipe;
    }
}
