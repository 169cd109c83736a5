/*
 * Packs many unrelated one-argument callbacks into one function object. The selector, fixed at
 * construction, decides which branch invoke runs, and target is the state that branch works on.
 * Every call casts target and the argument to the types its branch expects, so a mismatch throws
 * ClassCastException at call time rather than at construction. Some branches forward to a static
 * handler on a screen or view. Others copy settings from a source object onto a builder or
 * emitter, format descriptor names, or update shared state under a lock. The private
 * buildConnection helper serves only branch 21, rebuilding an emitter's HTTP connection after a
 * setting changes.
 */
package unnamed

import android.content.DialogInterface
import android.view.View

import androidx.compose.runtime.Recomposer

import aws.sdk.kotlin.runtime.ConfigurationException

import com.valrilor.autolist.auth.PasswordResetFragment
import com.valrilor.autolist.databinding.FragmentPasswordResetBinding
import com.valrilor.autolist.databinding.FragmentSurveyBudgetCalculatorBinding
import com.valrilor.autolist.filters.MultiMakeModelFragment
import com.valrilor.autolist.filters.SearchFiltersFragment
import com.valrilor.autolist.filters.SingleSelectionLauncherView
import com.valrilor.autolist.fragments.NotificationSettingsFragment
import com.valrilor.autolist.fragments.SrpFragment
import com.valrilor.autolist.guidedsearch.SurveyDrivetrainFragment
import com.valrilor.autolist.models.SavedSearches
import com.valrilor.autolist.models.User
import com.valrilor.autolist.mygarage.MyGarageEmptyView
import com.valrilor.autolist.onboarding.SurveyBudgetCalculatorFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingBottomSheetFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingListingsLocationFragment
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpLocationFragment
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment
import com.valrilor.autolist.onetapcontact.PostOneTapExperience
import com.valrilor.autolist.utils.InterestRateRepository
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment
import com.valrilor.autolist.utils.validations.FormInputValidator
import com.valrilor.autolist.vehiclevaluation.MakeModelFormView

import kotlinx.coroutines.CancellationException

/**
 * Single-argument function whose behaviour is picked by [selector] and applied to [target].
 */
public class DispatchingFunction(public val target: Any?, public val selector: Int) : (Any?) -> Any? {

  /**
   * Fixes the selector at 5, so invoking the result calls f(null) on b1 and returns Unit whatever
   * argument is passed.
   */
  public constructor(b1: kotlinx.coroutines.sync.a, ua: LockOwner) : this(b1, 5)

  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(p1: Any?): Any? {
    // Selectors 0 to 28 each have their own branch; any other value, negative or above 28, falls
    // to the else branch and is treated as the SurveyDrivetrainFragment result-count callback.
    return when(selector) {
      0 -> InterestRateRepository.processFetchedDocument(this.target as InterestRateRepository, p1 as com.google.firebase.firestore.b)
      1 -> {
        val address = this.target as Ipv6Address
        val index = p1 as Int
        // The argument is the segment position; an index outside the holder's values array throws
        // ArrayIndexOutOfBoundsException.
        val segment = (address.segments.value as ShortArrayHolder).values[index]
        kotlin.text.h.a(segment)
      }
      2 -> MakeModelFormView.onYearTextChanged(this.target as MakeModelFormView, p1 as String)
      3 -> (this.target as IndexLookup).lookup((p1 as Int))
      4 -> MultiMakeModelFragment.onDialogShow(this.target as MultiMakeModelFragment, p1 as DialogInterface)
      5 -> {
        ((this.target as kotlinx.coroutines.sync.a)).f(null)
        Unit
      }
      6 -> MyGarageEmptyView.onAddVehicleClicked(this.target as MyGarageEmptyView, p1 as View)
      7 -> NotificationSettingsFragment.handleUserLoaded(this.target as NotificationSettingsFragment, p1 as User)
      8 -> {
        val holder = this.target as EnumDescriptorHolder
        val builder = p1 as ElementsBuilder
        // Branch 8 fills the builder's element list from the holder and returns Unit.
        builder.elements = holder.elements
        Unit
      }
      9 -> {
        // Branch 9 carries an existing engine configuration over to a builder field by field, so
        // the builder starts from the same timeouts, thread count, TLS context, proxy selector and
        // concurrency limit.
        val config = this.target as HttpEngineConfig
        val builder = p1 as HttpEngineConfigBuilder
        builder.socketReadTimeout = config.socketReadTimeout
        builder.socketWriteTimeout = config.socketWriteTimeout
        builder.connectTimeout = config.connectTimeout
        builder.connectionAcquireTimeout = config.connectionAcquireTimeout
        builder.connectionIdleTimeout = config.connectionIdleTimeout
        builder.threadsCount = config.threadsCount
        builder.tlsContext = config.tlsContext
        builder.proxySelector = config.proxySelector
        if (builder is HttpEngineConfigBuilder) {
          builder.maxConcurrency = config.maxConcurrency
        }
        Unit
      }
      10 -> OnboardingBottomSheetFragment.onSlideIndexChanged(this.target as OnboardingBottomSheetFragment, p1 as Int)
      11 -> OnboardingListingsLocationFragment.registerAutocompleteListener(this.target as OnboardingListingsLocationFragment, p1 as (PlacePrediction) -> Unit)
      12 -> OnboardingSrpLocationFragment.bindPlaceAutocompleteListener(this.target as OnboardingSrpLocationFragment, p1 as (PlacePrediction) -> Unit)
      13 -> OneTapLeadFragment.onPostOneTapExperience(this.target as OneTapLeadFragment, p1 as PostOneTapExperience)
      14 -> PasswordResetFragment.updateSubmitEnabled(this.target as FragmentPasswordResetBinding, p1 as FormInputValidator.ValidationState)
      15 -> PlacesAutocompleteContainerFragment.handlePredictionResult(this.target as PlacesAutocompleteContainerFragment, p1 as PlacePrediction)
      16 -> {
        // Branch 16 formats one element as its name and serial name; for an element named id whose
        // descriptor is named kotlin.Int, index 0 yields "id: kotlin.Int".
        val jj = this.target as ElementDescriptor
        val i = p1 as Int
        (jj.elementName(i) + ": " + jj.elementDescriptor(i).serialName())
      }
      // Branch 17 hands the argument to the consumer unchanged and returns Unit.
      17 -> {
        ((this.target as ElementConsumer)).consume(p1)
        Unit
      }
      18 -> {
        val recomposer = this.target as Recomposer
        // A null cause is accepted and becomes the CancellationException's cause as is, so normal
        // completion and failure both reach the same shutdown path.
        val cause = p1 as Throwable?
        val cancellation = CancellationException("Recomposer effect job completed", cause)
        // Both outcomes run inside one synchronized block, so the runner-job check and the state
        // change it picks happen as one step with respect to other code locking the same object.
        synchronized(recomposer.c) {
          val runnerJob = recomposer.d_2
          // With a runner job still present, shutdown is staged: ShuttingDown is passed on first,
          // the job is cancelled with the wrapped cause, and a BiDispatchingFunction with selector
          // 27 is attached to run once the job completes.
          if (runnerJob != null) {
            recomposer.u.i(Recomposer.State.ShuttingDown)
            runnerJob.cancel(cancellation)
            recomposer.r = null
            runnerJob.invokeOnCompletion(BiDispatchingFunction(27, recomposer, cause))
          } else {
            // Without a runner job there is nothing to wait for, so the cancellation is stored and
            // ShutDown is passed on at once.
            recomposer.e = cancellation
            recomposer.u.i(Recomposer.State.ShutDown)
          }
        }
        Unit
      }
      19 -> {
        // Branch 19 validates an optional attempt limit: null leaves the builder untouched, 0
        // throws ConfigurationException with "max attempts was 0, but should be at least 1", and 3
        // sets maxAttempts to 3.
        val maxAttempts = this.target as Int?
        val builder = p1 as RetryStrategyConfigBuilder
        if (maxAttempts != null) {
          if (maxAttempts < 1) {
            throw ConfigurationException("max attempts was $maxAttempts, but should be at least 1")
          }
          builder.maxAttempts = maxAttempts
        }
        Unit
      }
      20 -> SearchFiltersFragment.handleBackPressed(this.target as SearchFiltersFragment, p1 as BackPressedCallback)
      21 -> {
        // Branch 21 copies network settings and then emitter settings onto the emitter. After each
        // change that feeds into the HTTP connection, the connection is rebuilt, but only when the
        // emitter is ready and has no custom connection. The client, the cookie jar and the thread
        // pool size are applied only while the emitter is not yet ready, and bufferOption only
        // while it is not running.
        val source = this.target as EmitterConfigSource
        val emitter = p1 as EventEmitter
        emitter.method = source.networkConfiguration.method
        if (!emitter.hasCustomConnection && emitter.isReady) {
          emitter.setConnection(buildConnection(emitter))
        }
        val protocol = source.networkConfiguration.protocol
        if (protocol != null) {
          emitter.protocol = protocol
          if (!emitter.hasCustomConnection && emitter.isReady) {
            emitter.setConnection(buildConnection(emitter))
          }
        }
        // The configured networkConnection is installed as given, after the method and protocol
        // rebuilds above.
        emitter.setConnection(source.networkConfiguration.networkConnection)
        emitter.customPostPath = source.networkConfiguration.customPostPath
        if (!emitter.hasCustomConnection && emitter.isReady) {
          emitter.setConnection(buildConnection(emitter))
        }
        val okHttpClient = source.networkConfiguration.okHttpClient
        if (!emitter.isReady) {
          emitter.client = okHttpClient
        }
        val okHttpCookieJar = source.networkConfiguration.okHttpCookieJar
        if (!emitter.isReady) {
          emitter.cookieJar = okHttpCookieJar
        }
        val timeout = source.networkConfiguration.timeout
        if (timeout != null) {
          emitter.timeout = timeout
          if (!emitter.hasCustomConnection && emitter.isReady) {
            emitter.setConnection(buildConnection(emitter))
          }
        }
        emitter.emitRange = source.emitterConfiguration.emitRange
        val bufferOption = source.emitterConfiguration.bufferOption
        if (!emitter.running.get()) {
          emitter.bufferOption = bufferOption
        }
        emitter.byteLimitPost = source.emitterConfiguration.byteLimitPost
        emitter.byteLimitGet = source.emitterConfiguration.byteLimitGet
        val threadPoolSize = source.emitterConfiguration.threadPoolSize
        if (!emitter.isReady) {
          emitter.threadPoolSize = threadPoolSize
        }
        emitter.requestCallback = source.emitterConfiguration.requestCallback
        val customRetryForStatusCodes = source.emitterConfiguration.customRetryForStatusCodes
        // A missing status-code map is replaced by an empty HashMap, so the emitter is always
        // handed a non-null map here.
        emitter.customRetryForStatusCodes.set(customRetryForStatusCodes ?: HashMap())
        val serverAnonymisation = source.emitterConfiguration.serverAnonymisation
        emitter.serverAnonymisation = serverAnonymisation
        // Besides storing the flag, a live HttpConnection already in use gets the new value
        // directly, without a rebuild.
        if (!emitter.hasCustomConnection && emitter.isReady && emitter.connectionRef.get() is HttpConnection) {
          (emitter.connectionRef.get() as HttpConnection).serverAnonymisation = serverAnonymisation
        }
        emitter.requestHeaders = source.networkConfiguration.requestHeaders
        if (!emitter.hasCustomConnection && emitter.isReady) {
          emitter.setConnection(buildConnection(emitter))
        }
        emitter.retryFailedRequests.set(source.emitterConfiguration.retryFailedRequests)
        emitter.maxEventStoreAge = source.emitterConfiguration.maxEventStoreAge
        emitter.maxEventStoreSize = source.emitterConfiguration.maxEventStoreSize
        Unit
      }
      22 -> SingleSelectionLauncherView.onLauncherClicked(this.target as SingleSelectionLauncherView, p1 as View)
      23 -> {
        val observer = this.target as StateReadObserver
        synchronized(observer.lock) {
          // Both !! assertions mean a read may only be recorded while a map with an active scope
          // is set; otherwise NullPointerException is thrown inside the lock.
          val currentMap = observer.currentMap!!
          val scope = currentMap.currentScope!!
          val token = currentMap.currentToken
          var reads = currentMap.currentScopeReads
          // The per-scope read map is created on the first read of a scope and registered in
          // scopeToValues, so later reads in the same scope reuse it.
          if (reads == null) {
            reads = ReadCountMap()
            currentMap.currentScopeReads = reads
            currentMap.scopeToValues.set(scope, reads)
          }
          currentMap.recordRead(p1, token, scope, reads)
        }
        Unit
      }
      24 -> {
        val context = this.target as SerializationContext
        val ordering = p1 as SortOrdering
        // Branch 24 encodes a sort ordering as a map value with exactly two fields, direction and
        // expression, and serializes the expression with the given context.
        val valueBuilder = ProtoValue.newBuilder()
        val mapBuilder = ProtoMapValue.newBuilder()
        mapBuilder.putFields("direction", ordering.direction.proto)
        mapBuilder.putFields("expression", ordering.expression.toProto(context))
        valueBuilder.setMapValue(mapBuilder)
        valueBuilder.build() as ProtoValue
      }
      25 -> SrpFragment.handleSavedSearch(this.target as SrpFragment, p1 as SavedSearches)
      26 -> {
        val config = this.target as RetryStrategyConfig
        val builder = p1 as RetryStrategyConfigBuilder
        // Branch 26 seeds a retry builder from an existing config by copying over its token
        // bucket, attempt limit and delay provider.
        builder.tokenBucket.setInstance(config.tokenBucket as RetryTokenBucket)
        builder.maxAttempts = config.maxAttempts
        builder.delayProvider.setInstance(config.delayProvider as aws.smithy.kotlin.runtime.retries.delay.c)
        Unit
      }
      27 -> SurveyBudgetCalculatorFragment.updateSubmitButton(this.target as FragmentSurveyBudgetCalculatorBinding, p1 as Boolean)
      28 -> SurveyBudgetCalculatorFragment.handleBackPressed(this.target as SurveyBudgetCalculatorFragment, p1 as BackPressedCallback)
      else -> SurveyDrivetrainFragment.updateSearchResultCount2((this.target as SurveyDrivetrainFragment), (p1 as Int))
    }
  }

  /** Builds a connection from the emitter's current settings, or null when it has no timeout. */
  private fun buildConnection(emitter: EventEmitter): HttpConnection? {
    // Without a timeout no connection is built and null is returned, and the caller passes that
    // null straight to setConnection.
    val timeout = emitter.timeout ?: return null
    val uri = emitter.uri
    // Every field is read from the emitter at call time, so the connection reflects whatever
    // settings branch 21 has assigned so far.
    val builder = HttpConnectionBuilder(emitter.context, uri)
    builder.method = emitter.method
    builder.tlsVersions = emitter.tlsVersions
    builder.timeout = timeout.toInt()
    builder.customPostPath = emitter.customPostPath
    builder.client = emitter.client
    builder.cookieJar = emitter.cookieJar
    builder.serverAnonymisation = emitter.serverAnonymisation
    builder.requestHeaders = emitter.requestHeaders
    return HttpConnection(builder)
  }

}
