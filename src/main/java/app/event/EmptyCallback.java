/*
 * Shared stateless PushService.Callback instance that adds no behaviour of its own.
 */
package app.event;

import app.push.PushService;

public final class EmptyCallback implements PushService.Callback {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
