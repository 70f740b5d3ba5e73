/*
 * Declares an empty Listener interface nested in an otherwise empty class.
 */
package app.push

class InAppMessageView {
    interface Listener
}
