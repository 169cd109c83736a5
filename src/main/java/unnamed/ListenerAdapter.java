/*
 * Dispatches many unrelated callback interfaces through one object that holds a kind code and a
 * target. Each callback casts the target to the type it expects, and where one callback serves
 * several cases it switches on kind to pick the handler, so the kind chosen at construction must
 * match both the target type and the callback that is invoked, or the cast throws
 * ClassCastException. Some callbacks do their work inline: onFileReady parses a tensor file into a
 * RuleSet and then loads or downloads each rule file, get runs one pass of index backfilling,
 * handle registers a rollouts subscriber, and onConfigUpdate forwards a config-update
 * notification.
 */
package unnamed;

import android.location.Address;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.valrilor.autolist.filters.MultiSelectCheckboxFilterView;
import com.valrilor.autolist.filters.MultiSelectFilterAdapter;
import com.valrilor.autolist.filters.MultiSelectGridFilterView;
import com.valrilor.autolist.filters.SearchFiltersActivity;
import com.valrilor.autolist.filters.SingleSelectionLauncherView;
import com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment$createViewHost$1;
import com.valrilor.autolist.mygarage.MyGarageToolbar;
import com.valrilor.autolist.onboarding.SurveyBudgetEstimateFragment;
import com.valrilor.autolist.onboarding.standalone.OnboardingBottomSheetFragment;
import com.valrilor.autolist.onboarding.standalone.OnboardingListingsLocationFragment;
import com.valrilor.autolist.onboarding.standalone.OnboardingSrpLocationFragment;
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView;
import com.valrilor.autolist.onetapcontact.OneTapLeadFragment;
import com.valrilor.autolist.utils.InterestRateRepository;
import com.valrilor.autolist.utils.location.PlacesAutocompleteContainerFragment;
import com.valrilor.autolist.vdp.ImageCarouselFragment;
import com.valrilor.autolist.views.LocationEntryView;
import com.valrilor.autolist.views.OnboardingLocationView;
import com.valrilor.autolist.views.ToggleButtonView;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.optimizely.ab.Optimizely;
import com.optimizely.ab.config.ProjectConfig;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;

public final class ListenerAdapter implements AnalyticsListener, Callback, OnSuccessListener, OnFailureListener, ConfigChangeListener, StateProvider, ToggleButtonView.OnToggleButtonChangedListener, SingleSelectionLauncherView.SelectedIndexListener, MultiSelectFilterAdapter.SelectionChangedListener, InsetsListener, OnboardingLocationView.OnboardingLocationViewListener, CacheListener, ScrollListener, ErrorListener, BudgetSummaryHeaderView.BudgetSummaryHeaderListener {
    /**
     * Picks the handler in callbacks that switch on it; callbacks without a switch ignore it.
     */
    public final int kind;
    /**
     * Receiver whose concrete type depends on kind and on the callback; each callback casts it
     * unchecked.
     */
    public final Object target;

    public ListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Reads the checkable image button in field d of the target and announces that button's own
     * content description for accessibility.
     */
    @Override
    public final void onChanged() {
        com.google.android.material.textfield.b layout = (com.google.android.material.textfield.b) this.target;
        CheckableImageButton checkableImageButton = layout.d;
        AccessibilityHelper.announceForAccessibility(checkableImageButton, checkableImageButton.getContentDescription());
    }

    /**
     * Kind 6 asks a DocumentPredicate directly; every other kind runs the document alone through
     * the PipelineStages filter and answers true when at least one result is left.
     */
    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                return Boolean.valueOf(((DocumentPredicate) target).matches((com.google.firebase.firestore.model.a) obj));
            default: {
                com.google.firebase.firestore.model.a document = (com.google.firebase.firestore.model.a) obj;
                // Rejects a null document with NullPointerException before it is wrapped in a
                // one-element list.
                Objects.requireNonNull(document);
                return Boolean.valueOf(!((PipelineStages) target).filter(kotlin.collections.CollectionsKt.listOf(document)).isEmpty());
            }
        }
    }

    /**
     * Forwards a fragment result key and bundle to the screen that kind selects.
     */
    @Override
    public final void onResult(String str, Bundle bundle) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                GuidedSearchLocationFragment$createViewHost$1.onLocationServicesPromptResult((LocationEntryView) target, str, bundle);
                return;
            case 1:
                ImageCarouselFragment.onLeadSubmitResult((ImageCarouselFragment) target, str, bundle);
                return;
            case 15:
                OnboardingBottomSheetFragment.onExitConfirmationResult((OnboardingBottomSheetFragment) target, str, bundle);
                return;
            case 18:
                OneTapLeadFragment.onLeadSubmittedResult((OneTapLeadFragment) target, str, bundle);
                return;
            // Every unlisted kind lands here, so the target must then be a SearchFiltersActivity.
            default:
                SearchFiltersActivity.onNotificationPermissionResult((SearchFiltersActivity) target, str, bundle);
                return;
        }
    }

    // File layout: 4-byte little-endian JSON length, a JSON object mapping tensor names to shapes,
    // then the float data of each tensor in sorted name order.
    @Override
    public final void onFileReady(File file) {
        // The target is the list of rule entries that get loaded once a RuleSet is built from this
        // file.
        ArrayList entries = (ArrayList) this.target;
        HashMap defaults = RuleSet.defaults;
        // Stays null unless the whole file parses; on any failure it stays null and nothing after
        // the parse runs.
        HashMap tensors = null;
        // Parsing is skipped entirely while CrashGuard has RuleStore disabled.
        if (!CrashGuard.disabledClasses.contains(RuleStore.class)) {
            try {
                InputStream fileInputStream = new FileInputStream(file);
                // The buffer is sized from available() and filled in a single readFully call.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // A file shorter than the 4-byte length prefix leaves tensors null.
                if (available >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int jsonLength = header.getInt();
                    // offset now points at the first tensor's floats, just past the JSON; for
                    // example, a JSON length of 100 gives offset 104.
                    int offset = 4 + jsonLength;
                    // A declared JSON length that runs past the end of the file leaves tensors
                    // null.
                    if (available >= offset) {
                        String json = new String(bytes, 4, jsonLength, Charsets.UTF_8);
                        JSONObject shapes = new JSONObject(json);
                        JSONArray names = shapes.names();
                        int length = names.length();
                        String[] keys = new String[length];
                        for (int i = 0; i < length; i++) {
                            keys[i] = names.getString(i);
                        }
                        // Sorting yields the fixed name order the float section is laid out in,
                        // whatever the key order in the JSON.
                        if (length > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap parsed = new HashMap();
                        for (int i = 0; i < length; i++) {
                            String key = keys[i];
                            if (key != null) {
                                JSONArray shapeArray = shapes.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                int count = 1;
                                for (int d = 0; d < dimensions; d++) {
                                    int size = shapeArray.getInt(d);
                                    shape[d] = size;
                                    count *= size;
                                }
                                // count is the product of the dimensions; for example, shape [2,
                                // 3] gives 6 floats, so 24 bytes.
                                int byteCount = count * 4;
                                int end = offset + byteCount;
                                // A tensor that runs past the end of the file discards every
                                // tensor parsed so far.
                                if (end > available) {
                                    parsed = null;
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                FloatTensor floatTensor = new FloatTensor(shape);
                                // Copies count floats from the little-endian view into the
                                // tensor's data array.
                                data.asFloatBuffer().get(floatTensor.data, 0, count);
                                parsed.put(key, floatTensor);
                                // Advancing offset by each tensor's size makes the next sorted
                                // name read the bytes that follow it.
                                offset = end;
                            }
                        }
                        tensors = parsed;
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                // Throwables that are not Exceptions go to CrashGuard under RuleStore; plain
                // exceptions are dropped, and either way tensors stays null.
                CrashGuard.handleThrowable(RuleStore.class, th);
            }
        }
        // Holds the tensors re-keyed through RuleSet.defaults; a name the mapping lacks keeps its
        // own name.
        HashMap renamed = null;
        if (tensors != null) {
            renamed = new HashMap();
            Map keyMapping;
            if (!CrashGuard.disabledClasses.contains(RuleSet.class)) {
                try {
                    keyMapping = RuleSet.defaults;
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(RuleSet.class, th);
                    keyMapping = null;
                }
            } else {
                keyMapping = null;
            }
            for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                String key = (String) entry.getKey();
                // A name present in the mapping takes its mapped name, and a mapping to null
                // discards the whole renamed map.
                if (keyMapping.containsKey(entry.getKey())) {
                    key = (String) keyMapping.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        RuleSet ruleSet = null;
        // Any exception from the RuleSet constructor leaves ruleSet null, so no rule files load.
        if (renamed != null) {
            try {
                ruleSet = new RuleSet(renamed);
            } catch (Exception unused2) {
            }
        }
        if (ruleSet != null) {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                RuleEntry ruleEntry = (RuleEntry) it.next();
                // The local file name joins the entry's name and version, for example name price
                // and version 3 give price_3_rule.
                String fileName = ruleEntry.name + "_" + ruleEntry.version + "_rule";
                String url = ruleEntry.url;
                // Built with code 14, the entry and the shared RuleSet, and later handed the rule
                // file.
                CallbackDispatcher callback = new CallbackDispatcher(14, ruleEntry, ruleSet);
                File ruleFile = new File(RuleStore.directory(), fileName);
                // An entry without a URL, or whose file already exists, goes straight to the
                // callback even if the file is absent; otherwise RuleDownloadTask fetches the URL
                // into ruleFile and reports to the same callback.
                if (url == null || ruleFile.exists()) {
                    callback.onFileLoaded(ruleFile);
                } else {
                    new RuleDownloadTask(url, ruleFile, callback).execute(new String[0]);
                }
            }
        }
    }

    /**
     * Builds a MatchIterator over the text for the given splitter, with the target used as the
     * separator matcher.
     */
    public final Iterator iterator(TextSplitter splitter, CharSequence charSequence) {
        return new MatchIterator(splitter, charSequence, (SeparatorMatcher) this.target);
    }

    @Override
    public final void handle(DependencyProvider provider) {
        // The target is the subscriber being registered.
        RolloutSubscriber rolloutSubscriber = (RolloutSubscriber) this.target;
        // Resolves the remote-config component from the provider and reaches its refreshable
        // state.
        Refreshable refreshable = ((RemoteConfigHolder) (ComponentSupplier) provider.get()).config().refreshable;
        ((Set) refreshable.listeners).add(rolloutSubscriber);
        // The subscriber joins the listener set before the fetch starts; when the fetch succeeds,
        // RolloutUpdateTask runs on the refreshable's executor with the fetched task and this
        // subscriber.
        Task fetch = ((TaskSource) refreshable.source).fetch();
        fetch.addOnSuccessListener((Executor) refreshable.executor, new RolloutUpdateTask(refreshable, 10, fetch, rolloutSubscriber));
        // Level 3 is Log.DEBUG, so this message appears only when that tag is loggable at debug
        // level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void onConfigUpdate(String str) {
        OptimizelyHelper optimizelyHelper = ((OptimizelyClientManager) this.target).helper;
        Logger logger = optimizelyHelper.logger;
        // This one notification object goes both to the instance's notification center and to the
        // registry for its SDK key.
        ConfigUpdateNotification updateConfigNotification = new ConfigUpdateNotification();
        NotificationDispatcher notificationCenter = null;
        Optimizely optimizely = optimizelyHelper.optimizely;
        // Only a valid instance supplies a notification center; otherwise a warning is logged and
        // the null check below returns.
        if ((optimizely != null ? optimizely.isValid() : false) && optimizely != null) {
            notificationCenter = optimizely.notificationCenter;
        } else {
            logger.warn("Optimizely is not initialized, could not get the notification listener");
        }
        if (notificationCenter == null) {
            logger.debug("NotificationCenter null, not sending notification");
            return;
        }
        // Local listeners hear first; the registry send happens only if both the project config
        // and its SDK key are present.
        notificationCenter.send(updateConfigNotification);
        ProjectConfig projectConfig = null;
        if (optimizely != null ? optimizely.isValid() : false) {
            projectConfig = optimizely.getProjectConfig();
        } else {
            logger.warn("Optimizely is not initialized, could not get project config");
        }
        if (projectConfig == null) {
            logger.warn("ProjectConfig null, not sending internal UpdateConfigNotification");
            return;
        }
        String sdkKey = projectConfig.getSdkKey();
        if (sdkKey == null) {
            logger.warn("sdkKey null, not sending internal UpdateConfigNotification");
            return;
        }
        // Sends the same notification to the registry entry looked up by this SDK key.
        SdkRegistry.forKey(sdkKey).send(updateConfigNotification);
    }

    // Indexes up to 50 documents across collection groups and returns how many were processed.
    @Override
    public final Object get() {
        // The target carries the suppliers for both the index manager and the documents view.
        IndexBackfillTask task = (IndexBackfillTask) this.target;
        QueryStore store = ((StoreSupplier) task.indexManagerSupplier).store;
        IndexStore indexStore = (IndexStore) store.indexManager;
        // Collection groups handled in this pass; meeting one again ends the loop, so each group
        // is handled at most once per call.
        HashSet processed = new HashSet();
        // The budget of documents still allowed in this pass; each group uses up as many as it
        // updated.
        int remaining = 50;
        while (remaining > 0) {
            String collectionGroup = indexStore.nextCollectionGroup();
            // The loop ends when no group is next or when the next group has already been handled.
            if (collectionGroup == null || processed.contains(collectionGroup)) {
                break;
            }
            DebugLog.debug("IndexBackfiller", "Processing collection: %s", collectionGroup);
            IndexStore currentIndexStore = (IndexStore) store.indexManager;
            DocumentsView documentsView = (DocumentsView) ((StoreSupplier) task.documentsViewSupplier).store.documentsView;
            // Starting at the group's stored minimum offset means only documents after it are
            // read.
            BackfillOffset startOffset = currentIndexStore.getMinOffset(collectionGroup);
            // Reads at most remaining remote documents past that offset.
            Map documents = ((RemoteDocuments) documentsView.remoteDocuments).getAll(collectionGroup, startOffset, remaining);
            Map overlays;
            // Overlays take whatever budget the remote documents left; for example, remaining 50
            // with 30 documents fetches up to 20 overlays above the offset's batch id.
            if (remaining - documents.size() > 0) {
                overlays = ((OverlayStore) documentsView.overlayStore).getOverlays(startOffset.largestBatchId, remaining - documents.size(), collectionGroup);
            } else {
                overlays = new HashMap();
            }
            int largestBatchId = -1;
            for (PendingOverlay overlay : (Collection<PendingOverlay>) overlays.values()) {
                // Overlay keys not read yet are added: a FieldPatch change loads the stored remote
                // document, and any other change takes the result of the static k call on the key.
                if (!documents.containsKey(overlay.change.key)) {
                    DocumentChange change = overlay.change;
                    DocKey key = change.key;
                    documents.put(key, change instanceof FieldPatch ? ((RemoteDocuments) documentsView.remoteDocuments).get(key) : com.google.firebase.firestore.model.a.k(key));
                }
                // Tracks the largest overlay batch id, starting at -1 so that with no overlays the
                // previous batch id wins below.
                largestBatchId = Math.max(largestBatchId, overlay.largestBatchId);
            }
            // Overlays are applied to the collected keys before views are computed from the same
            // documents and overlays.
            documentsView.populateOverlays(overlays, documents.keySet());
            HashMap views = documentsView.computeViews(documents, overlays, Collections.EMPTY_SET);
            // Gathers the overlaid documents into a sorted map that is then written to the index
            // entries.
            SortedDocumentMap updated = DocumentMaps.EMPTY;
            for (Map.Entry entry : (Set<Map.Entry>) views.entrySet()) {
                updated = updated.insert((DocKey) entry.getKey(), ((OverlaidDocument) entry.getValue()).document);
            }
            currentIndexStore.updateIndexEntries(updated);
            Iterator iterator = updated.iterator();
            // Starting from the old offset, keeps only greater offsets found among the updated
            // documents, so the stored offset never moves backward.
            BackfillOffset latest = startOffset;
            while (iterator.hasNext()) {
                BackfillOffset candidate = BackfillOffset.fromDocument((com.google.firebase.firestore.model.a) ((Map.Entry) iterator.next()).getValue());
                if (candidate.compareTo(latest) > 0) {
                    latest = candidate;
                }
            }
            // The new offset takes its read version and key from the latest document, and its
            // batch id from the larger of the overlay and previous batch ids.
            BackfillOffset newOffset = new BackfillOffset(latest.readVersion, latest.documentKey, Math.max(largestBatchId, startOffset.largestBatchId));
            DebugLog.debug("IndexBackfiller", "Updating offset: %s", newOffset);
            currentIndexStore.updateCollectionGroup(collectionGroup, newOffset);
            // The budget drops by the documents updated; for example, 50 minus 12 leaves 38 for
            // the next group.
            remaining -= updated.size();
            processed.add(collectionGroup);
        }
        // Returns the number of documents processed; 38 left out of 50 returns 12.
        return 50 - remaining;
    }

    /**
     * Kind 5 reports an interest-rate fetch failure; every other kind goes to the autocomplete
     * prediction failure handler.
     */
    @Override
    public final void onFailure(Exception exc) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                InterestRateRepository.handleFetchFailure((InterestRateRepository) target, exc);
                return;
            default:
                PlacesAutocompleteContainerFragment.handlePredictionFailure((PlacesAutocompleteContainerFragment) target, exc);
                return;
        }
    }

    /**
     * Kinds 4 and 20 need a DispatchingFunction target, and every other kind needs a ResultHandler
     * target for the search callback.
     */
    @Override
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 4:
                InterestRateRepository.invokeCallback((DispatchingFunction) target, obj);
                return;
            case 20:
                PlacesAutocompleteContainerFragment.invokePredictionCallback((DispatchingFunction) target, obj);
                return;
            default:
                PlacesAutocompleteContainerFragment.invokeSearchCallback((ResultHandler) target, obj);
                return;
        }
    }

    /**
     * Leaves inset handling to the MyGarageToolbar target and returns the snapshot it produces.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        return MyGarageToolbar.handleInsets((MyGarageToolbar) this.target, view, insets);
    }

    /**
     * Kind 16 needs an OnboardingListingsLocationFragment target; every other kind needs an
     * OnboardingSrpLocationFragment.
     */
    @Override
    public final void onAddressUpdated(Address address) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16:
                OnboardingListingsLocationFragment.onAddressSelected((OnboardingListingsLocationFragment) target, address);
                return;
            default:
                OnboardingSrpLocationFragment.onAddressSelected((OnboardingSrpLocationFragment) target, address);
                return;
        }
    }

    /**
     * Kind 12 pushes the checkbox filter's selected values to its listener; every other kind
     * pushes the grid filter's.
     */
    @Override
    public final void onSelectionChanged() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12:
                MultiSelectCheckboxFilterView.sendParamValuesToListener((MultiSelectCheckboxFilterView) target);
                return;
            default:
                MultiSelectGridFilterView.sendParamValuesToListener((MultiSelectGridFilterView) target);
                return;
        }
    }

    /**
     * Hands the dialog to the SurveyBudgetEstimateFragment target, which shows it.
     */
    @Override
    public final void onShowDialog(androidx.fragment.app.i dialog) {
        SurveyBudgetEstimateFragment.showDialogFragment((SurveyBudgetEstimateFragment) this.target, dialog);
    }
}
