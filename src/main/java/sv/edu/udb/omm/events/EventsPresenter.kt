/*
 * Implements the events presenter contract; both methods throw NotImplementedError when called.
 */
package sv.edu.udb.omm.events

class EventsPresenter : EventsContract.Presenter {
    override fun start() {
        TODO("not implemented")
    }

    override fun loadEvents(forceUpdate: Boolean) {
        TODO("not implemented")
    }
}
