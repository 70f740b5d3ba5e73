package app.network;

import java.io.File;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {

    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(String str, SSLSession session) {
        // Touches ApiClient so that its static state is initialized.
        File file = ApiClient.cacheDirectory;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, session);
    }
}
