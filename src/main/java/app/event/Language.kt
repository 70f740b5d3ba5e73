/*
 * Language options keyed by numeric string codes; localizeMeters compares against these codes.
 */
package app.event

enum class Language (val code:String){
    ENGLISH("1"),
    CHINESE("2")
}
