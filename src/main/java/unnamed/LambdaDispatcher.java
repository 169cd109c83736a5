/*
 * Acts as one two-argument function whose behaviour is picked by an integer case index. The
 * captured target and the two call arguments are cast to the types that case expects. Some cases
 * forward to fragment result or UI handlers. Others carry their own logic: trying parsers in turn,
 * checking that a flow is emitted from the collector's context, queueing changed snapshot sets
 * without a lock, recording nodes, and building or merging header values. A wrong index for a
 * given target shows up only as a ClassCastException when invoked.
 */
package unnamed;

import android.os.Bundle;

import aws.smithy.kotlin.runtime.time.ParseException;

import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.fragments.AccountSettingsFragment;
import com.valrilor.autolist.fragments.FavoritesFragment;
import com.valrilor.autolist.onboarding.SurveyEmailCaptureFragment;
import com.valrilor.autolist.vdp.VdpFragment;
import com.valrilor.autolist.vdp.views.VdpWebViewDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;

public final class LambdaDispatcher implements Function2 {

  public final Object valueToDispatch;
  public final int caseIndex;

  /**
   * The marker argument is not stored, so both constructors build the same object.
   */
  public LambdaDispatcher(int marker, int switchFor, Object target) {
    caseIndex = switchFor;
    valueToDispatch = target;
  }

  public LambdaDispatcher(Object target, int switchFor) {
    caseIndex = switchFor;
    valueToDispatch = target;
  }

  @Override
  public final Object invoke(Object arg1, Object arg2) {
    switch (caseIndex) {
      // Cases are chosen purely by caseIndex, so the target and argument types must match the
      // index used at construction.
      case 12:
        return VdpFragment.onAiFaqContent((VdpFragment) valueToDispatch, (DrawState) arg1, (Integer) arg2);
      case 2:
        {
          RenderState renderState = (RenderState) valueToDispatch;
          DrawState composer = (DrawState) arg1;
          ((Integer) arg2).getClass();
          ContentRenderer.render(renderState, composer, Dimens.changedFlags(1));
          return Unit.a;
        }
      case 5:
        {
          DrawState composer = (DrawState) arg1;
          int changed = (Integer) arg2;
          // Only the low two bits of the changed mask are checked; for example changed 2 gives
          // false and low bit 0, while changed 3 gives true and low bit 1.
          int shouldRender = (changed & 3) != 2 ? 1 : 0;
          int lowBit = changed & 1;
          DrawStateImpl composerImpl = (DrawStateImpl) composer;
          if (composerImpl.shouldRender(lowBit, shouldRender != 0)) {
            throw null;
          }
          composerImpl.skipRest();
          return Unit.a;
        }
      case 11:
        {
          androidx.compose.foundation.text.a textContent = (androidx.compose.foundation.text.a) valueToDispatch;
          DrawState composer = (DrawState) arg1;
          ((Integer) arg2).getClass();
          textContent.a(composer, Dimens.changedFlags(1));
          return Unit.a;
        }
      case 7:
        {
          // tries each parser in turn and returns the first result that parses
          Function2[] parsers = (Function2[]) valueToDispatch;
          ParseResult result = null;
          String str = (String) arg1;
          Integer position = (Integer) arg2;
          int intValue = position;
          str.getClass();
          // Parsers run in array order; one that throws ParseException is skipped, and the first
          // that returns normally ends the loop, even if it returns null.
          int length = parsers.length;
          int i = 0;
          while (i < length) {
            try {
              result = (ParseResult) parsers[i].invoke(str, position);
            } catch (ParseException e) {
              i++;
              continue;
            }
            break;
          }
          // An empty array, every parser failing, or a null result all end up in one
          // ParseException that reports the start position.
          if (result == null) {
            throw new ParseException(str, "no alternatives matched", intValue);
          }
          return result;
        }
      case 8:
        {
          // Used as a fold step over an emission context: it counts the elements that match the
          // collector's own context, and Integer.MIN_VALUE marks a mismatch.
          SafeCollector safeCollector = (SafeCollector) valueToDispatch;
          int i = (Integer) arg1;
          CoroutineContext.Element element = (CoroutineContext.Element) arg2;
          kotlin.coroutines.f key = element.getKey();
          CoroutineContext.Element contextElement = safeCollector.collectContext.get(key);
          if (key != ContextKeys.typeTwo) {
            // For non-job keys the element must be the very same instance held by the collector's
            // context; if so the count goes up by one.
            return element != contextElement ? Integer.MIN_VALUE : i + 1;
          }
          JobHandle collectJob = (JobHandle) contextElement;
          JobHandle job = (JobHandle) element;
          JobHandle emittingJob = null;
          // walks up through scoped jobs until the collector's job or a non-scoped job is reached
          while (job != null) {
            // Stops at the collector's own job, or at the first job that is not scoped, since only
            // scoped jobs pass emission on to their parent.
            if (job == collectJob || !(job instanceof ScopedJob)) {
              emittingJob = job;
              break;
            }
            ScopedJob scopedJob = (ScopedJob) job;
            // The parent handle is read with a volatile read so that a parent set by another
            // thread is seen.
            ParentHandle parentHandle = (ParentHandle) UnsafeAccess.UNSAFE.getObjectVolatile(scopedJob, kotlinx.coroutines.d.a_3);
            if (parentHandle != null) {
              job = parentHandle.getParent();
              continue;
            }
            job = null;
          }
          // A missing job on both sides also counts as a match, but then the count is not
          // increased.
          if (emittingJob == collectJob) {
            if (collectJob != null) {
              i++;
            }
            return i;
          } else {
            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittingJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
          }
        }
      case 9:
        {
          SnapshotObserver observer = (SnapshotObserver) valueToDispatch;
          Set set = (Set) arg1;
          SnapshotHandle snapshot = (SnapshotHandle) arg2;
          // Holds null, a single set, or a list of sets waiting to be processed.
          AtomicReference pendingChanges = observer.pendingChanges;
          // appends the changed set to the pending changes without locking
          while (true) {
            Object current = pendingChanges.get();
            Collection updated;
            // The first pending set is stored as is; a second turns the state into a list of two
            // sets; further sets are merged into the existing list.
            if (current == null) {
              updated = (Collection) set;
            } else if (current instanceof Set) {
              updated = ArrayUtils3.listOf(new Set[]{(Set) current, set});
            } else {
              if (!(current instanceof List)) {
                // Any other stored type breaks the invariant and fails at once.
                RuntimeErrors.fail("Unexpected notification");
                throw new KotlinNothingValueException();
              }
              Collection list = (Collection) current;
              updated = CollectionsKt.Q(CollectionsKt.listOf(set), list);
            }
            // On a failed compareAndSet, the inner loop retries only while the reference still
            // holds the same value; otherwise the outer loop reads the new value and rebuilds the
            // update.
            do {
              if (pendingChanges.compareAndSet(current, updated)) {
                // Processing runs on the executor only when draining the changes reports true.
                if (observer.drainChanges()) {
                  observer.onChangedExecutor.invoke(new ObserverLambda(observer, 6));
                }
                return Unit.a;
              }
            } while (pendingChanges.get() == current);
          }
        }
      case 3:
        {
          Environment environment = (Environment) valueToDispatch;
          ((Integer) arg1).getClass();
          // The three type checks are independent, so one argument can be recorded as a node,
          // tracked and told it was forgotten in the same call.
          if (arg2 instanceof androidx.compose.ui.node.g) {
            androidx.compose.ui.node.g node = (androidx.compose.ui.node.g) arg2;
            SetStorage setStorageS = (SetStorage) environment.nodeSet;
            // The node set is created lazily on the first node.
            if (setStorageS == null) {
              int initial = StorageConstants.INITIAL;
              setStorageS = new SetStorage();
              environment.nodeSet = setStorageS;
            }
            setStorageS.add(node);
            ((ObjectBuffer) environment.buffer).add(node);
          }
          if (arg2 instanceof TrackedItem) {
            environment.track((TrackedItem) arg2);
          }
          if (arg2 instanceof ForgettableItem) {
            ((ForgettableItem) arg2).onForgotten();
          }
          return Unit.a;
        }
      case 0:
        return AccountSettingsFragment.handleLogoutConfirmationResult((AccountSettingsFragment) valueToDispatch, (String) arg1, (Bundle) arg2);
      case 4:
        return FavoritesFragment.onVehicleCompareToggled((FavoritesFragment) valueToDispatch, (Vehicle) arg1, (Boolean) arg2);
      case 6:
        {
          ByteArrayBuilder builder = (ByteArrayBuilder) valueToDispatch;
          String multipartHeaderName = (String) arg1;
          List multipartHeaderValues = (List) arg2;
          multipartHeaderName.getClass();
          multipartHeaderValues.getClass();
          // The joining call gets the separator ";", the prefix made of the name and ": ", and the
          // suffix "\r\n", so the header lines end in CRLF as multipart requires.
          String str3 = CollectionsKt.K(multipartHeaderValues, ";", multipartHeaderName.concat(": "), "\r\n", null, 56);
          // The length passed is the string's character count, not its count of encoded bytes.
          builder.write(str3.length(), str3);
          return Unit.a;
        }
      case 1:
        {
          HttpRequestBuilder requestBuilder = (HttpRequestBuilder) valueToDispatch;
          String headerName = (String) arg1;
          Iterable newValues = (List) arg2;
          headerName.getClass();
          newValues.getClass();
          ValuesMapBuilder map = requestBuilder.headers;
          map.getClass();
          // Values already stored under the name are put into a set for lookup; a missing header
          // gives an empty set, so every new value is kept.
          List<String> list = (List) ((Map) map.valuesByName).get(headerName);
          Set setF0;
          if (list == null || (setF0 = CollectionsKt.f0(list)) == null) {
            setF0 = EmptySet.INSTANCE;
          }
          ArrayList arrayList = new ArrayList();
          // Only values not already present are kept, for example stored [a] plus new [a, b] gives
          // [b]; repeats inside the new list itself are not removed.
          for (Object next : newValues) {
            if (!setF0.contains(next)) {
              arrayList.add(next);
            }
          }
          map.setAll(headerName, arrayList);
          return Unit.a;
        }
      case 10:
        return SurveyEmailCaptureFragment.onEmailCaptureResult((SurveyEmailCaptureFragment) valueToDispatch, (String) arg1, (Bundle) arg2);
      // Any index not matched above, 13 and higher included, goes to the web dialog result
      // handler.
      default:
        return VdpWebViewDialog.onWebFragmentResult((VdpWebViewDialog) valueToDispatch, (String) arg1, (Bundle) arg2);
    }
  }
}
