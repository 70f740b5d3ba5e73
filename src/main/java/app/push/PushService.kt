/*
 * Declares an empty Callback interface nested in an otherwise empty class.
 */
package app.push

class PushService {
    interface Callback
}
