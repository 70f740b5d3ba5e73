/*
 * Gives a list of ListHorseResponseItem its own class, so the element type stays readable at
 * runtime.
 */
package app.model

class ListHorseInfoResponse : ArrayList<ListHorseResponseItem>()
