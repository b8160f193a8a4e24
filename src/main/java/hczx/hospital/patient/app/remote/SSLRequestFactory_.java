/*
 * Creates SSLRequestFactory instances bound to a Context and runs the inherited init on
 * construction; rebind swaps the stored Context and runs init again.
 */
package hczx.hospital.patient.app.remote;

import android.content.Context;

public final class SSLRequestFactory_ extends SSLRequestFactory {
    private Context context_;

    private SSLRequestFactory_(Context context) {
        this.context_ = context;
        init_();
    }

    public static SSLRequestFactory_ getInstance_(Context context) {
        return new SSLRequestFactory_(context);
    }

    private void init_() {
        init();
    }

    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }
}
