/*
 * Repository callback that ignores both outcomes and can create a matching CarelessCallback.
 */
package hczx.hospital.patient.app.data.datasource;

public class CarelessContextRepoCallback extends ContextRepoCallback {


    public CarelessContextRepoCallback(int contextHashCode) {
        super(contextHashCode);
    }

    @Override
    public void onDataSuccess(Object result) {

    }

    @Override
    public void onDataFailed() {

    }

    public CarelessCallback makeCarelessCallback(String identifier, boolean needProgress) {
        // Passes on this callback's contextHashCode, so the new callback is tied to the same
        // context.
        return new CarelessCallback(contextHashCode, identifier, needProgress);
    }
}
