/*
 * Stand-in for Cloud Firestore's client, which no registry here serves: an in-memory document
 * store with only the members that RequestInfoActivity calls. Like the service, it keeps each added
 * document under a new generated id, answers on the main thread, and refuses a document larger than
 * 1 MiB (sizes counted as the service counts them). Each stored document is logged.
 */
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import java.security.SecureRandom

class FirebaseFirestore private constructor() {
    private val collections = HashMap<String, CollectionReference>()

    fun collection(collectionPath: String): CollectionReference =
        synchronized(collections) { collections.getOrPut(collectionPath) { CollectionReference(collectionPath) } }

    companion object {
        private val store by lazy { FirebaseFirestore() }

        /**
         * Needs no initialized FirebaseApp, unlike the real getInstance, which throws
         * IllegalStateException when the default app is not initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseFirestore = store
    }
}

class DocumentReference internal constructor(val id: String, val path: String)

class CollectionReference internal constructor(private val path: String) {
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val main = Handler(Looper.getMainLooper())

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val document = HashMap(data)
        val id = (1..20).map { ID_CHARS[random.nextInt(ID_CHARS.length)] }.joinToString("")
        val reference = DocumentReference(id, "$path/$id")
        val size = sizeOf(reference.path.split("/")) + 16 + sizeOf(document) + 32
        val task = Task<DocumentReference>()
        main.post {
            if (size > MAX_DOCUMENT_SIZE) {
                task.complete(Result.failure(IllegalArgumentException(
                    "INVALID_ARGUMENT: ${reference.path} is $size bytes, over the maximum of $MAX_DOCUMENT_SIZE bytes")))
            } else {
                synchronized(documents) { documents[id] = document }
                Log.d(TAG, "${reference.path} $document")
                task.complete(Result.success(reference))
            }
        }
        return task
    }

    private fun sizeOf(value: Any?): Int = when (value) {
        null, is Boolean -> 1
        is Number -> 8
        is String -> value.toByteArray().size + 1
        is Map<*, *> -> value.entries.sumOf { sizeOf(it.key.toString()) + sizeOf(it.value) }
        is Iterable<*> -> value.sumOf { sizeOf(it) }
        else -> sizeOf(value.toString())
    }

    companion object {
        const val TAG = "FirestoreStub"
        private const val MAX_DOCUMENT_SIZE = 1024 * 1024
        private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val random = SecureRandom()
    }
}
