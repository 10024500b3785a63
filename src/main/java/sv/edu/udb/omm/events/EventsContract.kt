/*
 * Pairs an events view with its presenter type and gives the presenter one operation, loading
 * events with a force-update flag.
 */
package sv.edu.udb.omm.events

import sv.edu.udb.omm.BasePresenter
import sv.edu.udb.omm.BaseView

interface EventsContract {

    interface View : BaseView<Presenter> {
        override var presenter: Presenter
            get() = TODO("not implemented")
            set(presenter) {}
    }

    interface Presenter : BasePresenter {
        fun loadEvents(forceUpdate: Boolean)
    }
}
