/*
 * Base row model whose type, set at construction, chooses the adapter's row layout.
 */
package app.payment.list

open class PaymentItem(type: ItemType) {
    var type: ItemType = ItemType.NONE
    init {
        this.type = type
    }
}
