package app.payment.list

/** Matches only package rows of the payment list. */
class PackageItemFilter: (PaymentItem)->Boolean {

    override fun invoke(item: PaymentItem) =  item is PackageItem

    companion object {
        val instance = PackageItemFilter()
    }
}
