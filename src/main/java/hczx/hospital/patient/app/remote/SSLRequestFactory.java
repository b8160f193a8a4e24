/*
 * Extends Spring's SimpleClientHttpRequestFactory so that every HTTPS connection it prepares gets
 * a socket factory from a TLS context. That context is built once, in init, which
 * AndroidAnnotations calls after the bean has been injected. prepareConnection then runs for each
 * request: it applies the parent's setup first and then swaps in the socket factory. Plain HTTP
 * connections are left as the parent sets them.
 */
package hczx.hospital.patient.app.remote;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.springframework.http.client.SimpleClientHttpRequestFactory;

/**
 * Request factory whose HTTPS connections use a TLS context built in init, trusting the
 * certificates of the platform trust store.
 */
@EBean
public class SSLRequestFactory extends SimpleClientHttpRequestFactory {

    /**
     * Null until init has run; connections then keep the default socket factory.
     */
    private SSLSocketFactory mSslSocketFactory;

    @AfterInject
    void init() {
        try {
            // The default algorithm is the platform's own choice of trust manager.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With null key managers the context presents no client certificate, and a null
            // SecureRandom leaves it to the default source of randomness.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            mSslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a failed init aborts bean creation, so the factory is never
            // left half set up.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
        // The parent's setup runs first, and the socket factory is set afterwards, before the
        // connection is opened.
        super.prepareConnection(connection, httpMethod);
        if (connection instanceof HttpsURLConnection && mSslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(mSslSocketFactory);
        }
    }
}
