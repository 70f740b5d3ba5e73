/*
 * Holder that pairs a session token and a dispatcher with an Android Context; all three are final
 * and set once in the constructor.
 */
package app.request;

import android.content.Context;

public final class RequestConfig {
    public final Context context;
    public final Object dispatcher;
    public final String sessionToken;

    public RequestConfig(Object dispatcher, String sessionToken, Context context) {
        this.dispatcher = dispatcher;
        this.sessionToken = sessionToken;
        this.context = context;
    }
}
