/*
 * Spring interceptor that lets each request through unchanged and wraps its response together with
 * the task TaskHelper bound to the sending thread. Code further along, such as a response error
 * handler, can cast the response to InfoClientHttpResponse and read getCallback to learn whose
 * call the response belongs to. Apart from that tag, the wrapper only forwards every
 * ClientHttpResponse method to the real response.
 */
package hczx.hospital.patient.app.remote.interceptor;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;
import hczx.hospital.patient.app.remote.TaskHelper;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

/**
 * Tags every response with the task the request was sent for, so the response error handler can
 * report an error to that task's caller.
 */
public class AppRestInterceptor implements ClientHttpRequestInterceptor {

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution)
            throws IOException {
        ClientHttpResponse response = execution.execute(request, body);
        // The ThreadLocal is read after execute returns, still on the sending thread, so the tag
        // matches the task that sent this request. It is null when no task was bound.
        return new InfoClientHttpResponse(response, TaskHelper.CallbackRestTemplate.getCallback());
    }

    /**
     * A response together with the task it belongs to; everything else is read from the wrapped
     * response.
     */
    public static class InfoClientHttpResponse implements ClientHttpResponse {
        private final ClientHttpResponse mResponse;
        private final DataCallWrapper mCallback;

        /**
         * Package-private, so wrappers are only made by intercept.
         */
        InfoClientHttpResponse(ClientHttpResponse response, DataCallWrapper callback) {
            this.mResponse = response;
            this.mCallback = callback;
        }

        /**
         * The task of the request, or null when it was not sent from a task.
         */
        public DataCallWrapper getCallback() {
            return mCallback;
        }

        @Override
        public HttpStatus getStatusCode() throws IOException {
            return mResponse.getStatusCode();
        }

        @Override
        public int getRawStatusCode() throws IOException {
            return mResponse.getRawStatusCode();
        }

        @Override
        public String getStatusText() throws IOException {
            return mResponse.getStatusText();
        }

        @Override
        public void close() {
            // The close is forwarded, so closing the wrapper releases the real response.
            mResponse.close();
        }

        @Override
        public InputStream getBody() throws IOException {
            // This is the wrapped stream itself, so reading it through either object consumes it
            // for both.
            return mResponse.getBody();
        }

        @Override
        public HttpHeaders getHeaders() {
            return mResponse.getHeaders();
        }
    }
}
