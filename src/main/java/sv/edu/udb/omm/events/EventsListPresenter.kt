/*
 * Declares two argument-free row methods whose bodies are empty.
 */
package sv.edu.udb.omm.events

class EventsListPresenter {
    fun getRepositoriesRowsCount() {
    }

    fun onBindRepositoryRowViewAtPosition() {
    }
}
