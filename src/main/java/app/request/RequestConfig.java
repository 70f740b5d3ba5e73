package app.request;

import android.content.Context;

import app.push.h2;

public final class RequestConfig {
    public final Context context;
    public final h2 dispatcher;
    public final String sessionToken;

    /**
     * Arguments arrive as dispatcher, token, context, which is not the field order above.
     */
    public RequestConfig(h2 calErrorHandler, String sessionToken, Context context) {
        this.dispatcher = calErrorHandler;
        this.sessionToken = sessionToken;
        this.context = context;
    }
}
