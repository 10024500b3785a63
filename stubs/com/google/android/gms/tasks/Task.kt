/*
 * Stand-in for Google Play services' Task, which no registry here serves: only the members that
 * RequestInfoActivity calls on the Firestore stand-in's answer. Listeners run on the main thread,
 * also those added after the task completed.
 */
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<T> internal constructor() {
    private val main = Handler(Looper.getMainLooper())
    private val callbacks = ArrayList<(Result<T>) -> Unit>()
    private var outcome: Result<T>? = null

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        whenDone { it.onSuccess(listener::onSuccess) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        whenDone { result -> result.exceptionOrNull()?.let { listener.onFailure(it as Exception) } }

    private fun whenDone(callback: (Result<T>) -> Unit): Task<T> {
        val done = synchronized(this) { outcome.also { if (it == null) callbacks += callback } }
        if (done != null) main.post { callback(done) }
        return this
    }

    /** Called on the main thread by the store that made the task. */
    internal fun complete(result: Result<T>) {
        // Completing twice reruns every listener here, where a Play services task throws.
        val pending = synchronized(this) {
            outcome = result
            callbacks.toList()
        }
        pending.forEach { it(result) }
    }
}
