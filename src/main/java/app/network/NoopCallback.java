/*
 * Declares only a shared INSTANCE and has no fields or methods of its own.
 */
package app.network;

public final class NoopCallback {
    public static final NoopCallback INSTANCE = new NoopCallback();
}
