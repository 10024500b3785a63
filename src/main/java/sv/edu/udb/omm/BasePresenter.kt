/*
 * Contract for a presenter whose start() begins its work.
 */
package sv.edu.udb.omm

interface BasePresenter {
    fun start()
}
