/*
 * Declares a row view that accepts a title string.
 */
package sv.edu.udb.omm.events

interface RepositoryRowView {
    fun setTitle(title: String)
}
