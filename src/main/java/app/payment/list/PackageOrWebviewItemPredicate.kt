/*
 * Tests whether a payment row is a PackageItem or a WebviewItem, for use as a PaymentItem filter
 * function.
 */
package app.payment.list

object PackageOrWebviewItemPredicate : (PaymentItem) -> Boolean {
    override fun invoke(it:PaymentItem):Boolean = it is PackageItem || it is WebviewItem
}
