/*
 * Generic wrapper whose body type T is chosen per call. It holds two flags, three text fields and
 * the body.
 */
package hczx.hospital.patient.app.data.models;

/**
 * 接口返回的统一格式. Every REST call answers this envelope: success tells whether the call
 * worked, code and message describe a failure (code "1001"/"1002" for login problems, "E1020" for
 * missing personal data), stub is set when a payment needs no further step (it counts as already
 * paid), and body holds the call's own data. status is set by the error handler when it has no
 * answer to parse ("255").
 */
public class ResultModel<T> {
    /**
     * success and stub are primitive booleans, so a value that is never set reads as false rather
     * than null.
     */
    private boolean success;
    private boolean stub;
    private String code;
    private String message;
    private String status;
    private T body;

    /**
     * The boolean getters are named getSuccess and getStub rather than isSuccess and isStub, and
     * code that finds accessors by name must use these names.
     */
    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getStub() {
        return stub;
    }

    public void setStub(boolean stub) {
        this.stub = stub;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the body typed as T. Because of type erasure, the runtime object is whatever was
     * stored, so a wrong T surfaces as a ClassCastException at the caller.
     */
    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all six fields. Null text fields print as null, and the body
        // prints through its own toString.
        return "ResultModel{" +
                "success=" + success +
                ", stub=" + stub +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", body=" + body +
                '}';
    }
}
