/*
 * Contract for a view that holds a presenter of type T.
 */
package sv.edu.udb.omm

interface BaseView<T> {
    var presenter: T
}
