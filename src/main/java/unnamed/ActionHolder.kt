/*
 * Wraps one untyped target and serves it through several unrelated callback interfaces. Each
 * method casts target to the type its callback needs, so a holder works only for callbacks that
 * match its target and fails with a cast error otherwise. The middleware path merges user-agent
 * extras and writes two agent headers. The success and failure listeners fill or clear the d, e
 * and f fields of one session object, and a success can also schedule a later refresh.
 */
package unnamed

import android.text.TextUtils
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import aws.smithy.kotlin.runtime.io.middleware.Phase

import com.google.android.gms.measurement.internal.zzji
import com.google.android.gms.tasks.OnTokenCanceledListener

import java.time.Instant
import java.util.concurrent.TimeUnit

class ActionHolder(public var target: Any?) : RequestMiddleware, PageAction, OnTokenCanceledListener, ResultListener {
    override fun advancePage(view: View): Boolean {
        val pager = view as ViewPager2
        val refreshable = target as Refreshable
        // The next index comes from the passed view's current item, but it is applied to the
        // target's own pager, and only while that pager's r flag is set; true is returned either
        // way.
        val i = pager.currentItem + 1
        val d = refreshable.viewPager as ViewPager2
        if (d.r) {
            d.e(i, true)
        }
        return true
    }

    override suspend fun modifyRequest(o1: Any): Any {
        val zm = o1 as ContextualRequest
        val a1 = zm.context
        val b1 = zm.subject
        val sr = a1.getOrNull(UserAgentExtras.KEY) as UserAgentExtras?
        var a = target as UserAgentInfo
        if (sr != null) {
            val h = a.extras
            // For a duplicate key the context value wins because it is put last, while context
            // items go ahead of the holder's items; only the local copy changes, and target is
            // untouched.
            val map = LinkedHashMap(h.properties).apply { putAll(sr.properties) }
            val list = ArrayList(sr.items).apply { addAll(h.items) }
            a = UserAgentInfo(a.sdk, a.api, a.os, a.language, a.execEnv, a.framework, a.appId, UserAgentExtras(map, list))
        }
        val u = b1 as RequestBuilder
        val c = u.headers
        val a2 = a.sdk
        // Part order: sdk, an md/internal marker when an "internal" property exists, the ua pair,
        // api, os, language, then the optional execution environment, app id pair and framework,
        // and last every other property joined by spaces.
        val header = buildList<Any?> {
            add(a2)

            val h = a.extras
            val b2 = h.items
            val a3 = h.properties
            if (a3.containsKey("internal")) add("md/internal")
            add(UserAgentPairs.create("ua", "2.1", null, 4))
            add(a.api)
            add(a.os)
            add(a.language)
            a.execEnv?.let { add(it) }
            val list = ArrayList<Any?>()
            for (o2 in b2) {}
            for (o2 in list) add(o2)
            a.appId?.let { add(UserAgentPairs.create("app", null, it, 2)) }
            val list1 = ArrayList<Any?>()
            for (o2 in b2) {}
            for (o2 in list1) add(o2)
            a.framework?.let { add(it) }
            val map = LinkedHashMap<Any?, Any?>()
            for (entry in a3.entries) {
                if (entry.key != "internal") {
                    map[entry.key] = entry.value
                }
            }
            add(map.entries.joinToString(" ", transform = EntryFormatter(2)))
        }
        c.put(header.joinToString(" "), "User-Agent")
        // This second header carries only the sdk part.
        u.headers.put(a2.toString(), "x-amz-user-agent")
        return zm
    }

    fun writeField(i: Int, o1: Any, l: MessageSchema) {
        val a = target as ProtoOutput
        val dd1 = o1 as com.google.android.libraries.places.internal.dd
        // The tag is followed by the computed size and then the body, so the length comes before
        // the bytes; writeGroup instead puts tags 3 and 4 with the same field number around the
        // body and writes no size.
        a.writeTag(i, 2)
        a.writeUInt32(dd1.b(l))
        l.writeTo(dd1, this)
    }

    override fun configure(wg: HttpOperation) {
        val c = wg.execution.mutate as MutatePhase
        val order = Phase.Order.After
        c.register(aws.smithy.kotlin.runtime.io.middleware.a(this), order)
    }

    fun writeGroup(i: Int, o1: Any, l: MessageSchema) {
        val f = target as ProtoOutput
        val dd1 = o1 as com.google.android.libraries.places.internal.dd
        f.writeTag(i, 3)
        l.writeTo(dd1, this)
        f.writeTag(i, 4)
    }

    override fun onCanceled() {
        (target as CancelableFuture).cancel(true)
    }

    override fun onFailure(e: Throwable) {
        val session = target as com.google.android.libraries.places.internal.dg
        session.d = null
        session.e = null
        session.f = null
    }

    override fun onSuccess(o1: Any) {
        val ud1 = o1 as com.google.android.libraries.places.internal.ud
        // The mask reads the 32-bit value as unsigned, so -1 becomes 4294967295.
        val l = ud1.o().toLong() and 0xFFFFFFFFL
        val session = target as com.google.android.libraries.places.internal.dg
        session.d = l
        session.e = ud1.p()

        val d = session.d
        if (d != null) {
            val longValue: Long = d
            val packageName = session.a.packageName
            val i = packageName.length + 1
            val entries = LongArray(i)
            entries[0] = longValue
            for (i3 in 0 until packageName.length) {
                entries[i3 + 1] = packageName.codePointAt(i3).toLong() and 0xFFFFFFFFL
            }
            // Polynomial hash of the value and the package name's code points.
            var accumulator = 0L
            for (i1 in 0 until i) {
                // Example: d = 2 with code points 3 and 4 gives 2, then 3461, then 5984073 %
                // 131071 = 85878, stored as "85878".
                accumulator = (accumulator * 1729L + entries[i1]) % 131071L
            }
            session.f = accumulator.toString()
        }

        val e = session.e
        if (e != null) {
            // Refresh an hour before the token expires.
            val ttl = e.o() + -3600L - Instant.now().epochSecond
            // Example: an expiry 5400 s ahead gives a delay of 1800 s, while an expiry less than
            // an hour away schedules nothing.
            if (ttl > 0L) {
                session.c.schedule(IndexedRunnable(session, 6), ttl, TimeUnit.SECONDS)
            }
        }
    }

    companion object {
        /**
         * A null, empty or longer string gives a holder of zzji.UNINITIALIZED; a single character
         * is mapped through ConsentStates.fromCode.
         */
        fun fromSingleChar(s: String?) =
            ActionHolder(
                if (!TextUtils.isEmpty(s) && s!!.length <= 1) ConsentStates.fromCode(s[0]) else zzji.UNINITIALIZED
            )
    }

    constructor() : this(null)
}
