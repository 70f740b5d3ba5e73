/*
 * Tests whether a payment row is a PackageItem, for use wherever a PaymentItem filter function is
 * expected.
 */
package app.payment.list

object PackageItemPredicate : ((PaymentItem) -> Boolean) {
    override fun invoke(it: PaymentItem): Boolean = it is PackageItem
}
