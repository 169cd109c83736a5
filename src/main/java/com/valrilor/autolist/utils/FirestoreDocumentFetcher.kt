package com.valrilor.autolist.utils

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.DocumentSnapshot.ServerTimestampBehavior
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.a
import com.google.firebase.firestore.b
import unnamed.AsyncListener
import unnamed.CollectionQuery
import unnamed.DispatchCallable
import unnamed.DocumentPathKey
import unnamed.ExecutorHolder
import unnamed.ListenerCallback
import unnamed.ListenerHandle
import unnamed.QueryClient
import unnamed.QueryListener
import unnamed.QueryOptions
import unnamed.QueryTarget
import unnamed.ResultContinuation
import unnamed.SegmentedPath
import unnamed.SnapshotContinuation
import unnamed.SourceTaskPair

/**
 * Reads one document by collection and document path, following the steps of a default-source
 * document get.
 */
class FirestoreDocumentFetcher(private val firestore: FirebaseFirestore) {
    fun getDocument(collection: String, document: String): Task<b> {
        // The client must be configured before paths are resolved and queries issued.
        firestore.h.ensureConfigured()

        // Resolve the collection path, then append the document path to it
        val collectionPath = SegmentedPath.fromString(collection)
        val collectionQuery = CollectionQuery.forPath(collectionPath)
        val collectionSegments = collectionPath.segments
        // A collection path needs an odd segment count, e.g. "users" (1) or "users/u1/cars" (3).
        if (collectionSegments.size % 2 != 1) {
            throw IllegalArgumentException(
                "Invalid collection reference. Collection references must have an odd number of segments, but " +
                    collectionPath.canonicalString() + " has " + collectionSegments.size
            )
        }
        val basePath = collectionQuery.path
        val documentPath = SegmentedPath.fromString(document)
        val segments = ArrayList(basePath.segments)
        segments.addAll(documentPath.segments)
        val fullPath = basePath.withSegments(segments) as SegmentedPath
        // The joined path must be even: "users" + "u1" gives 2 segments and passes, while "users"
        // + "u1/cars" gives 3 and throws.
        if (fullPath.segments.size % 2 != 0) {
            throw IllegalArgumentException(
                "Invalid document reference. Document references must have an even number of segments, but " +
                    fullPath.canonicalString() + " has " + fullPath.segments.size
            )
        }
        val reference = a(DocumentPathKey(fullPath), firestore)
        val source = Source.DEFAULT

        val task: Task<b>
        // Cache reads go to the local store through the client's async queue without registering a
        // listener.
        if (source == Source.CACHE) {
            val clientHolder = reference.b.h
            // Holding clientHolder keeps configuration and the client lookup together.
            val cacheTask = synchronized(clientHolder) {
                clientHolder.ensureConfigured()
                val firestoreClient = clientHolder.client as QueryClient
                val key = reference.a
                synchronized(firestoreClient.asyncQueue.lock) {}
                firestoreClient.asyncQueue.submit(DispatchCallable(2, firestoreClient, key))
                    .continueWith(ResultContinuation(14))
            }
            task = cacheTask.continueWith(ExecutorHolder.defaultExecutor, SnapshotContinuation(reference, 20))
        } else {
            // readSource backs the returned task; transportSource carries the listener
            // registration, which only exists once the listener is enqueued.
            val readSource = TaskCompletionSource<b>()
            val transportSource = TaskCompletionSource<ListenerHandle>()
            val listenOptions = QueryOptions()
            listenOptions.listenSource = ListenSource.DEFAULT
            listenOptions.timestampBehavior = ServerTimestampBehavior.NONE
            // Metadata changes are included and waitForSyncWhenOnline is set so that, while
            // online, a cached snapshot is not taken as the final result.
            listenOptions.includeDocumentMetadataChanges = true
            listenOptions.includeQueryMetadataChanges = true
            listenOptions.waitForSyncWhenOnline = true
            val userExecutor = ExecutorHolder.defaultExecutor
            val sourcePair = SourceTaskPair(readSource, transportSource, source)
            val singleShotListener = ListenerCallback(reference, sourcePair)
            // Listener events are delivered on the default executor.
            val asyncListener = AsyncListener(userExecutor, singleShotListener)
            val query = CollectionQuery.forPath(reference.a.path)
            val clientHolder = reference.b.h
            val listenerRegistration = synchronized(clientHolder) {
                clientHolder.ensureConfigured()
                val firestoreClient = clientHolder.client as QueryClient
                val target = QueryTarget(query)
                synchronized(firestoreClient.asyncQueue.lock) {}
                val queryListener = QueryListener(target, listenOptions, asyncListener)
                firestoreClient.asyncQueue.enqueue(
                    com.google.firebase.firestore.core.b(firestoreClient, queryListener, 1)
                )
                ListenerHandle(asyncListener, firestoreClient, queryListener)
            }
            // Set only after the listener is enqueued and its handle has been built.
            transportSource.setResult(listenerRegistration)
            task = readSource.task
        }
        return task
    }
}
