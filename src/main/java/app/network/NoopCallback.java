package app.network;

import d.g.a.f.a;

public final class NoopCallback implements a {
    /**
     * The single shared instance; the class declares no members beyond it.
     */
    public static final NoopCallback INSTANCE = new NoopCallback();
}
