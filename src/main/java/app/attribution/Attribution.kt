/*
 * Classifies attribution; isAttributed is true only for DIRECT and INDIRECT.
 */
package app.attribution

enum class Attribution {
    DIRECT, 
    INDIRECT, 
    UNATTRIBUTED, 
    DISABLED;

    fun isAttributed(): Boolean = isDirect() || isIndirect()
    fun isDirect(): Boolean = this == DIRECT
    fun isIndirect(): Boolean = this == INDIRECT

    companion object {}
}
