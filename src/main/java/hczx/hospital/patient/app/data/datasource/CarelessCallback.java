/*
 * A callback that does nothing on success or on failure and always sets ignoreError, whichever
 * constructor is used.
 */
package hczx.hospital.patient.app.data.datasource;

/**
 * CarelessCallback.
 * 无论是请求成功了还是失败了，都充耳不闻
 */
public class CarelessCallback extends CallWrapper {

    public CarelessCallback(int contextHashCode) {
        super(contextHashCode);
        // Set after super because none of the CallWrapper constructors used here takes
        // ignoreError.
        ignoreError = true;
    }

    public CarelessCallback(int contextHashCode, String identifier) {
        super(contextHashCode, identifier);
        ignoreError = true;
    }

    public CarelessCallback(int contextHashCode, String identifier, boolean needProgress) {
        super(contextHashCode, identifier, needProgress);
        ignoreError = true;
    }

    @Override
    public void onDataSuccess(Object result) {

    }

    @Override
    public void onDataFailed() {

    }
}
