/*
 * Packs a case number and up to three captured values into one single-argument function, so one
 * class can stand in for many different callbacks. invoke picks the case by arityId and casts
 * arg1–arg3 and the call argument p1 to the types that case expects. It then either forwards them
 * to a static handler or runs the logic inline. A mismatch between arityId and the argument types
 * fails with ClassCastException at call time, not at construction. Case 4 keeps a capped record of
 * keys in preferences, cases 8–10 fill config builders, and case 12 rewrites cache entries.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.FragmentNavigator
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.auth.AuthModalFragment
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.databinding.FragmentImageCarouselBinding
import com.valrilor.autolist.guidedsearch.SurveyTileSelectionSlide
import com.valrilor.autolist.models.AuthToken
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.validations.FormInputValidator
import com.valrilor.autolist.vdp.ImageCarouselFragment
import com.valrilor.autolist.vdp.views.KeyFeaturesFragmentInterface
import com.valrilor.autolist.vdp.views.VehicleOverviewFragmentInterface
import com.valrilor.autolist.vehiclevaluation.FormInputValidityListener
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.FormTextInputView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * arityId selects the branch of invoke. arg1, arg2 and arg3 have no fixed type and mean something
 * different in each branch, so they must be supplied in the slots that branch casts them from.
 */
class ArgBoundFunction(
    val arg1: Any?,
    val arityId: Int,
    val arg2: Any?,
    val arg3: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds a case-4 function, with dateStr in arg1, newKey in arg2 and countKey in arg3, the
     * slots case 4 reads them from.
     */
    constructor(
        keys: PreferenceKeys,
        newKey: String,
        dateStr: String,
        countKey: PreferenceKey
    ) : this(dateStr, 4, newKey, countKey)

    /**
     * Returns whatever the chosen branch yields: the forwarded handler's result, Unit for branches
     * 3 and 8–10, null for branch 4, or the possibly replaced CacheEntry for 12. Any arityId
     * outside 0–12 falls to the highlights branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (arityId) {
            // Branches 0, 1, 2, 5, 6, 11 and the default only unpack their arguments and forward
            // them, in the same order, to a static handler, returning its result.
            0 -> {
                val manager = arg1 as AuthManager
                val email = arg2 as String
                val callback = arg3 as LegacyCallbackHandler
                @Suppress("UNCHECKED_CAST")
                val token = p1 as AuthToken
                AuthManager.onEmailAuthTokenReceived(manager, email, callback, token)
            }
            1 -> {
                val ref = arg1 as Ref.ObjectRef<*>
                val fragment = arg2 as AuthModalFragment
                val changedInput = arg3 as FormTextInputView
                @Suppress("UNCHECKED_CAST")
                val stringInput = p1 as String
                AuthModalFragment.onInputTextChanged(ref, fragment, changedInput, stringInput)
            }
            2 -> {
                val holder = arg1 as ValidityHolder
                val listener = arg2 as FormInputValidityListener
                @Suppress("UNCHECKED_CAST")
                val allFormValidationStates = arg3 as List<FormInputValidator.ValidationState>
                @Suppress("UNCHECKED_CAST")
                val inputValidationState = p1 as FormInputValidator.ValidationState
                FormInputValidityListener.updateAllFormsValid(
                    holder,
                    listener,
                    allFormValidationStates,
                    inputValidationState
                )
            }
            3 -> {
                val fragment = arg1 as Fragment
                val navigator = arg2 as FragmentNavigator
                val backstackEntry = arg3 as Observer
                // Nothing is observed when p1 is null. Otherwise the observer is added only once
                // the view lifecycle has reached at least CREATED.
                if (p1 != null) {
                    // The cast assumes the view lifecycle owner's lifecycle is a
                    // LifecycleRegistry; any other implementation throws here.
                    val lifecycleRegistry =
                        fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry
                    if (lifecycleRegistry.state.isAtLeast(Lifecycle.State.CREATED)) {
                        lifecycleRegistry.addObserver(navigator.i(backstackEntry))
                    }
                }
                Unit
            }
            4 -> {
                val newKey = arg2 as String
                val dateStr = arg1 as String
                val countKey = arg3 as PreferenceKey
                @Suppress("UNCHECKED_CAST")
                val prefs = p1 as androidx.datastore.preferences.core.a
                // Branches on whether newKey repeats the key recorded as lastKey by an earlier
                // call; only a different key advances the running count.
                val lastKey = TaskAwaiter.getOrDefault(prefs, PreferenceKeys.lastKey, "") as String
                if (lastKey == newKey) {
                    val entryDate = PreferenceKeys.findEntry(prefs, newKey)
                    // A repeat key is re-filed only when its stored entry exists and that entry's
                    // name differs from dateStr. In that case it is removed, then added to a fresh
                    // HashSet copied from the set under countKey, and that copy is handed to
                    // prefs.d.
                    if (null != entryDate && entryDate.name != dateStr) {
                        PreferenceKeys.removeEntry(prefs, newKey)
                        @Suppress("UNCHECKED_CAST")
                        val set = HashSet<String>(
                            TaskAwaiter.getOrDefault(prefs, countKey, HashSet<String>()) as Collection<String>
                        )
                        set.add(newKey)
                        prefs.d(countKey, set)
                    }
                } else {
                    // For a new key the count is checked against a cap of 30. With a stored count
                    // of 29, one value is evicted, countInt becomes 28, and the write at the end
                    // brings it back to 29, so the count stays at 29 after the new key is added.
                    var countInt = TaskAwaiter.getOrDefault(prefs, PreferenceKeys.countKey, 0L) as Long
                    // At the limit, drop the smallest stored value from whichever set holds it
                    if (countInt + 1L == 30L) {
                        val savedCountInt = TaskAwaiter.getOrDefault(prefs, PreferenceKeys.countKey, 0L) as Long
                        var minSet: Set<String> = HashSet()
                        var minKey: String? = null
                        var minValue: String = ""
                        // Scans every set-valued entry from prefs.a() and compares strings
                        // lexicographically. On a tie the first value met is kept, because minKey
                        // is replaced only when it is strictly greater. minValue records the name
                        // of the key that owns the winning set.
                        for ((k, v) in prefs.a()) {
                            if (v is Set<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val s = v as Set<String>
                                for (value in s) {
                                    if (minKey == null || minKey > value) {
                                        minKey = value
                                        minSet = s
                                        minValue = (k as PreferenceKey).name
                                    }
                                }
                            }
                        }
                        // The winning set is copied before minKey is removed, so the scanned set
                        // object itself is left as it was.
                        val newMinSet = HashSet<String?>(minSet)
                        newMinSet.remove(minKey)
                        prefs.d(PreferenceKey(minValue), newMinSet)
                        countInt = savedCountInt - 1L
                        prefs.d(PreferenceKeys.countKey, countInt)
                    }
                    // newKey is added to a copy of the set under countKey, or to an empty set when
                    // that key is absent. The count is then advanced and newKey recorded as
                    // lastKey, so the next call with the same key takes the repeat branch.
                    @Suppress("UNCHECKED_CAST")
                    val set = HashSet<String>(
                        TaskAwaiter.getOrDefault(prefs, countKey, HashSet<String>()) as Collection<String>
                    )
                    set.add(newKey)
                    prefs.d(countKey, set)
                    prefs.d(PreferenceKeys.countKey, countInt + 1L)
                    prefs.d(PreferenceKeys.lastKey, newKey)
                }
                null
            }
            5 -> {
                val fragment = arg1 as ImageCarouselFragment
                val binding = arg2 as FragmentImageCarouselBinding
                val vehicle = arg3 as Vehicle
                @Suppress("UNCHECKED_CAST")
                val position = p1 as Int
                ImageCarouselFragment.updateImageCounter(fragment, binding, vehicle, position)
            }
            6 -> {
                val fragmentInterface = arg1 as KeyFeaturesFragmentInterface
                val url = arg2 as String
                @Suppress("UNCHECKED_CAST")
                val allKeyFeatures = arg3 as Map<String, Boolean>
                @Suppress("UNCHECKED_CAST")
                val view = p1 as View
                KeyFeaturesFragmentInterface.handleShowAllKeyFeaturesClick(
                    fragmentInterface,
                    url,
                    allKeyFeatures,
                    view
                )
            }
            7 -> {
                val eventSource = arg1 as EventSource
                val owner = arg2 as HostActivity
                val handler = arg3 as EventHandler
                // The same wrapper instance is both subscribed and stored in the returned
                // EventSubscription, which is what the caller gets back.
                val wrapper = EventWrapper(handler, 2)
                eventSource.subscribe(owner, wrapper)
                EventSubscription(0, eventSource, wrapper)
            }
            8 -> {
                val c = arg1 as aws.sdk.kotlin.runtime.auth.credentials.i
                val l = arg2 as ServiceRegistry
                val attributes = arg3 as ConfigAttributes
                @Suppress("UNCHECKED_CAST")
                val b = p1 as ProviderConfigBuilder
                // Copies two values from c, the shared registry and two values read from
                // attributes into the builder. The builder is changed in place and the branch
                // returns Unit.
                b.region = c.d
                b.extensions.add(c.f)
                b.registry = l
                b.setting = attributes.get(ClientAttributeKeys.settingKey)
                b.label = attributes.get(TextAttributeKeys.textKey)
                Unit
            }
            9 -> {
                val h = arg1 as aws.sdk.kotlin.runtime.auth.credentials.k
                val l = arg2 as ServiceRegistry
                val attributes = arg3 as ConfigAttributes
                @Suppress("UNCHECKED_CAST")
                val c = p1 as ClientConfigBuilder
                // Unlike branch 10, a null h.c falls back to the region name aws-global.
                c.region = h.c ?: "aws-global"
                c.config = h.a_3
                c.extensions.add(h.d)
                c.registry = l
                c.setting = attributes.get(ClientAttributeKeys.settingKey)
                c.label = attributes.get(TextAttributeKeys.textKey)
                Unit
            }
            10 -> {
                val g = arg1 as aws.sdk.kotlin.runtime.auth.credentials.l
                val l = arg2 as ServiceRegistry
                val attributes = arg3 as ConfigAttributes
                @Suppress("UNCHECKED_CAST")
                val c = p1 as ClientConfigBuilder
                // Same builder setup as branch 9, without the region fallback or the config
                // assignment.
                c.region = g.b_3
                c.extensions.add(g.d_2)
                c.registry = l
                c.setting = attributes.get(ClientAttributeKeys.settingKey)
                c.label = attributes.get(TextAttributeKeys.textKey)
                Unit
            }
            11 -> {
                val fragment = arg1 as SurveyTileSelectionSlide
                val dimension = arg2 as String
                val toggleButton = arg3 as ALButton
                val selected = p1 as Boolean
                SurveyTileSelectionSlide.onTileSelectionChanged(
                    fragment,
                    dimension,
                    toggleButton,
                    selected
                )
            }
            12 -> {
                val skipCheck = arg1 as Ref.BooleanRef
                val initial = arg2 as CacheEntry
                val value = arg3 as Options?
                @Suppress("UNCHECKED_CAST")
                val current = p1 as CacheEntry
                // skipCheck.element carries state between calls. When it is true, a current entry
                // that holds Options and spans the same start and end as initial is replaced by a
                // new entry carrying value, or a default Options when value is null. The flag is
                // then set to whether current equals initial, so a call with an entry equal to
                // initial arms the replacement for the next call.
                val res = with(skipCheck) {
                    var result = current
                    if (element) {
                        if (current.item is Options &&
                            current.start == initial.start &&
                            current.end == initial.end
                        ) {
                            result = CacheEntry(current.start, current.end, value ?: Options())
                        }
                    }
                    element = initial == current
                    result
                }
                res
            }
            else -> {
                val fragmentInterface = arg1 as VehicleOverviewFragmentInterface
                val vdpIntentId = arg2 as String
                @Suppress("UNCHECKED_CAST")
                val allHighlights = arg3 as Map<String, Boolean>
                @Suppress("UNCHECKED_CAST")
                val view = p1 as View
                VehicleOverviewFragmentInterface.showAllHighlightsClick(
                    fragmentInterface,
                    vdpIntentId,
                    allHighlights,
                    view
                )
            }
        }
    }
}
