/*
 * Base for data callbacks that carry request options: the hash code of the caller's context, an
 * optional identifier, whether to show progress and whether to ignore errors.
 */
package hczx.hospital.patient.app.data.datasource;

import java.util.Calendar;

abstract class CallWrapper<T> implements DataSource.DataCallback<T> {

    public boolean needProgress;
    private String identifier;
    private int contextHashCode;
    /**
     * Zero until callStart stamps it with the current time in milliseconds.
     */
    private long serialIdentifier = 0L;
    public boolean ignoreError;
    public String apiName;

    CallWrapper(int contextHashCode) {
        this.contextHashCode = contextHashCode;
        this.identifier = null;
        // Progress defaults to on; only the four-argument constructor sets ignoreError, so the
        // others leave it false.
        this.needProgress = true;
    }

    CallWrapper(int contextHashCode, String identifier) {
        this.contextHashCode = contextHashCode;
        this.identifier = identifier;
        this.needProgress = true;
    }

    CallWrapper(int contextHashCode, String identifier, boolean needProgress) {
        this.contextHashCode = contextHashCode;
        this.identifier = identifier;
        this.needProgress = needProgress;
    }

    public CallWrapper(int contextHashCode, String identifier, boolean needProgress, boolean ignoreError) {
        this.contextHashCode = contextHashCode;
        this.identifier = identifier;
        this.needProgress = needProgress;
        this.ignoreError = ignoreError;
    }

    public void callStart() {
        serialIdentifier = (Calendar.getInstance()).getTimeInMillis();
    }
}
