/*
 * Checks HTTPS hostnames with the platform default verifier from HttpsURLConnection, shared
 * through the INSTANCE singleton.
 */
package app.network;

import java.io.File;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {

    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Touches ApiClient so that its static state is initialized.
        File file = ApiClient.cacheDirectory;
        // The result comes wholly from the default verifier; the file value read above is not
        // used.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
