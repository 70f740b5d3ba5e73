/*
 * A package row of the payment list that wraps an optional package payment; equality and hash
 * follow that payment alone, and a null payment hashes to 0.
 */
package app.payment.list

import app.model.PackagePayment

class PackageItem(var packagePayment: PackagePayment? = null): PaymentItem(ItemType.ITEM_TYPE_PACKAGE) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageItem) return false

        if (packagePayment != other.packagePayment) return false
        return true
    }

    override fun hashCode(): Int {
        return packagePayment.hashCode()
    }

    override fun toString(): String {
        return "ItemVM(packagePayment=$packagePayment)"
    }
}
