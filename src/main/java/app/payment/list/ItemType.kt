/*
 * Kinds of payment-list rows, each tied to an integer index.
 */
package app.payment.list

enum class ItemType(val index: Int) {
    ITEM_TYPE_INFORMATION(1),
    ITEM_TYPE_PACKAGE(2),
    ITEM_TYPE_WEBVIEW(3),
    NONE(0);
}
