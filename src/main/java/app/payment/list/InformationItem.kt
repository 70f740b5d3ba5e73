/*
 * An information row of the payment list that holds an optional user model and a payment status,
 * and counts as equal to another only when both fields match.
 */
package app.payment.list

import app.model.PaymentStatus
import app.model.UserInfoModel

class InformationItem(var userModel: UserInfoModel? = null,
                      var paymentStatus: PaymentStatus = PaymentStatus()
) : PaymentItem(ItemType.ITEM_TYPE_INFORMATION) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InformationItem) return false

        if (userModel != other.userModel) return false
        if (paymentStatus != other.paymentStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // A null userModel hashes to 0, so an item without a user hashes by its payment status
        // alone.
        var result = userModel.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "InformationVM(userModel=$userModel, mPaymentStatus=$paymentStatus)"
    }
}
