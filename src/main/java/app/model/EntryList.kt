/*
 * A mutable ArrayList of ResultBoardResponseItem that adds no members.
 */
package app.model

class EntryList : ArrayList<ResultBoardResponseItem>()
