/*
 * Channel kinds whose toString yields the lowercase wire value, such as "iam".
 */
package app.attribution

enum class ChannelType(val value: String) {
    IAM("iam"),
    NOTIFICATION("notification");

    override fun toString(): String = value

    companion object {}
}
