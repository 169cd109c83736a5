/*
 * Bundles many small no-argument callbacks into one Function0 class. caseId picks the action, and
 * handler carries the one object it needs, cast to the type each case expects. Some cases build
 * log strings from the handler and several return view model factories from screen classes. Others
 * collect certificates, build expressions, read state or wait on a latch. A handler of the wrong
 * type for its caseId fails with a ClassCastException when invoke runs. Any caseId outside 0 to 28
 * falls to the default branch, which treats the handler as an HTTP/2 connection.
 */
package unnamed;

import aws.smithy.kotlin.runtime.time.TimestampFormat;

import com.valrilor.autolist.auth.AuthModalFragment;
import com.valrilor.autolist.comparison.CompareTrayFragment;
import com.valrilor.autolist.filters.BudgetCalculatorFragment;
import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment;
import com.valrilor.autolist.filters.ExploreFiltersFragment;
import com.valrilor.autolist.fragments.CcpaOptOutFragment;
import com.valrilor.autolist.fragments.FavoritesFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity;
import com.valrilor.autolist.guidedsearch.GuidedSearchLocationFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchMileageFragment;
import com.valrilor.autolist.guidedsearch.GuidedSearchWelcomeFragment;
import com.valrilor.autolist.mygarage.viewuservehicle.GarageVehicleHeaderView;
import com.valrilor.autolist.views.FavoriteIcon;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class DispatchingCallable implements Function0 {

    /**
     * Fixed at construction, so one instance always performs the same case.
     */
    public final int caseId;
    public final Object handler;

    public DispatchingCallable(Object handler, int caseId) {
        this.caseId = caseId;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return new ArrayView((Object[]) handler);

            case 1:
                ResolvedEndpoint endpoint = (ResolvedEndpoint) handler;
                // The endpoint is formatted with its own toString.
                return "resolved endpoint: " + endpoint;

            case 2:
                return AuthModalFragment.provideViewModelFactory((AuthModalFragment) handler);

            case 3:
                BusinessMetric metric = (BusinessMetric) handler;
                return "Business metric '" + metric.getIdentifier() + "' will be skipped due to length being > 2. This is likely a bug. Please raise an issue at https://github.com/awslabs/aws-sdk-kotlin/issues/new/choose";

            case 4:
                // Returned as is; the cast only checks the type.
                return (SuppliedValue) handler;

            case 5:
                ObservableValue state = (MutableState) handler;
                // A null state gives null instead of throwing; otherwise its current value is
                // returned as a List.
                return state != null ? (List) state.getValue() : null;

            case 6:
                return BudgetCalculatorFragment.provideViewModelFactory((BudgetCalculatorFragment) handler);

            case 7:
                return BudgetEstimateBottomSheetFragment.budgetCalculatorViewModelFactoryProvider((BudgetEstimateBottomSheetFragment) handler);

            case 8:
                return CcpaOptOutFragment.viewModelFactoryProducer((CcpaOptOutFragment) handler);

            case 9:
                SkewDuration skew = (SkewDuration) handler;
                // The skew's value goes through SkewDuration.format before it is put into the
                // message.
                return "applying clock skew " + SkewDuration.format(skew.value) + " to client";

            case 10:
                return CompareTrayFragment.provideViewModelFactory((CompareTrayFragment) handler);

            case 11:
                ((BaseComponentActivity) handler).reportFullyDrawn();
                return null;

            case 12:
                Iterable<Certificate> certificates = ((Handshake)handler).a();

                // The initial capacity comes from IterableSizes.sizeOrDefault, with 10 passed as
                // the fallback.
                ArrayList<X509Certificate> collection = new ArrayList(
                        IterableSizes.sizeOrDefault(certificates, 10));

                // Each certificate is cast to X509Certificate, so any other certificate type
                // throws ClassCastException.
                for (Certificate certificate : certificates) {
                    collection.add((X509Certificate) certificate);
                }

                return collection;

            case 13:
                ((androidx.lifecycle.a) handler).m = null;
                return Unit.a;

            case 14:
                // The label and a newline come before the request text, so the request prints on
                // its own lines.
                return "Canonical request:\n"
                        .concat(((CanonicalRequestData)handler).request);

            case 15:
                aws.sdk.kotlin.runtime.auth.credentials.a credentialsSource = (aws.sdk.kotlin.runtime.auth.credentials.a) handler;
                // Builds new settings from two fields of the credentials source and passes them to
                // the client constructor.
                ImdsClientSettings settings = new ImdsClientSettings();
                PlatformEnvironment platform = credentialsSource.a_3;
                settings.platform = platform;
                settings.config = credentialsSource.c;
                return new aws.sdk.kotlin.runtime.config.imds.a(settings);

            case 16:
                ExpressionNode[] expressions = ((com.google.firebase.firestore.pipeline.a) handler).c;

                // Each expression is built in array order, so results keeps the order of the
                // expressions array.
                ArrayList results = new ArrayList(expressions.length);

                for (ExpressionNode expression : expressions) {
                    results.add(expression.build());
                }

                return CollectionsKt.Z(results);

            case 17:
                ExpiryInstant expiration = ((ExpiringCredentials) (CredentialsValue) handler).expiration;
                // A missing expiration prints as null rather than throwing; otherwise it is
                // formatted as ISO 8601.
                return "obtained credentials from container metadata service; expiration=" + (expiration != null ? expiration.format(TimestampFormat.ISO_8601) : null);

            case 18:
                return ExploreFiltersFragment.provideSearchFiltersViewModelFactory((ExploreFiltersFragment) handler);

            case 19:
                return FavoriteIcon.onFavoriteErrorCallback((FavoriteIcon) handler);

            case 20:
                return FavoritesFragment.provideCompareVehiclesViewModelFactory((FavoritesFragment) handler);

            case 21:
                // Blocks the calling thread until await on the latch returns, then yields Unit.
                try {
                    ((AwaitableSignal)handler).latch.await();
                } catch (Exception e) {
                    // invoke() cannot declare the checked exception of await(), so it is rethrown unchanged
                    throw sneakyThrow(e);
                }
                return Unit.a;

            case 22:
                return GarageVehicleHeaderView.currentPageIndex((GarageVehicleHeaderView) handler);

            case 23:
                return GuidedSearchActivity.provideSurveyViewModelFactory((GuidedSearchActivity) handler);

            case 24:
                return GuidedSearchLocationFragment.provideViewModelFactory((GuidedSearchLocationFragment) handler);

            case 25:
                return GuidedSearchMileageFragment.surveyViewModelFactoryProvider((GuidedSearchMileageFragment) handler);

            case 26:
                return GuidedSearchWelcomeFragment.surveyViewModelFactoryProducer((GuidedSearchWelcomeFragment) handler);

            case 27:
                List collector;
                try {
                    if (false) {
                        // lets the checked exception be caught; the supplier may throw it undeclared
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // If the supplier throws SSLPeerUnverifiedException, an empty list is returned
                    // instead; other exceptions propagate.
                    collector = (List) ((Function0) handler).invoke();
                } catch (SSLPeerUnverifiedException ex) {
                    collector = EmptyList.INSTANCE;
                }
                return collector;

            case 28:
                // Returned as is after a type check, like case 4.
                return (List) handler;

            default:
                Http2Connection http2Connection = (Http2Connection) handler;

                try {
                    http2Connection.w.H(2, 0, false);
                } catch (IOException e) {
                    // An IOException here goes to the connection's a method with PROTOCOL_ERROR
                    // for both error codes, and Unit is still returned.
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.a(errorCode, errorCode, e);
                }

                return Unit.a;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept throwing any Throwable; the declared
        // RuntimeException is never returned, so callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
