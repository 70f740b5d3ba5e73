/*
 * A web-view row of the payment list that carries an optional amount; two rows are equal when
 * their amounts match, and a null amount hashes to 0.
 */
package app.payment.list

class WebviewItem(var amount: Int? = null): PaymentItem(ItemType.ITEM_TYPE_WEBVIEW) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebviewItem) return false
        if (amount != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String {
        return "WebviewVM(amount=$amount)"
    }
}
