/*
 * A Function1 whose invoke runs one of thirty branches, chosen by the kind fixed at construction.
 * Each branch casts the argument to the type that kind expects, so a mismatched argument throws
 * ClassCastException, and the getClass calls serve as explicit null checks. Kinds above 28 or
 * below 0 fall to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.appsflyer.sdk_base.util.AndroidExtensionsKt;
import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment;
import com.valrilor.autolist.vdp.views.AiFaqComposeViewKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TransformDispatcher implements Function1<Object, Object> {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int kind;

    public TransformDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        switch (this.kind) {
            case 0: {
                Context context = (Context) obj;
                context.getClass();
                // Unwraps one level only: an Activity or any other ContextWrapper yields its base
                // context, and any other Context yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : obj2;
            }
            case 1: {
                aws.smithy.kotlin.runtime.retries.delay.a aVar = (aws.smithy.kotlin.runtime.retries.delay.a) obj;
                aVar.getClass();
                RetryDelay retryDelay = aVar.a_3;
                return new DelayAdapter(retryDelay, 3);
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                // a value of "true" is passed on as null
                if (!kotlin.text.d.l(str2, "true", true)) {
                    obj2 = str2;
                }
                return KeyValueFormatter.format("md", str, (String) obj2);
            }
            case 3:
                return AiFaqComposeViewKt.intTransform((Integer) obj);
            case 4:
                return AiFaqComposeViewKt.intMapper((Integer) obj);
            case 5:
                return AiFaqComposeViewKt.booleanTransform((Boolean) obj);
            case 6:
                return AiFaqComposeViewKt.booleanMapper((Boolean) obj);
            case 7: {
                // Changes the given config in place, setting its class discriminator to _type, and
                // returns Unit rather than a new object.
                FieldConfig fieldConfig = (FieldConfig) obj;
                fieldConfig.getClass();
                fieldConfig.classDiscriminator = "_type";
                fieldConfig.configured = true;
                fieldConfig.valueMode = SerialValueDefault.value;
                return Unit.INSTANCE;
            }
            case 8:
                return AndroidExtensionsKt.a((Byte) obj);
            case 9:
                // A null argument fails instanceof and so yields true, as does any value that is
                // not a ContentType.
                if (((ObjectType) obj) instanceof ContentType) {
                    return false;
                }
                return true;
            case 10: {
                // Cases 10 to 20 differ only in the mode passed to ListAdapter. The modes do not
                // follow the kinds (10 gives 4, 12 gives 0), so check both sides before changing
                // either one.
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 4);
            }
            case 11: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 10);
            }
            case 12: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 0);
            }
            case 13: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 6);
            }
            case 14: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 2);
            }
            case 15: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 3);
            }
            case 16: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 9);
            }
            case 17: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 5);
            }
            case 18: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 1);
            }
            case 19: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 8);
            }
            case 20: {
                List list = (List) obj;
                list.getClass();
                return new ListAdapter(list, 7);
            }
            case 21: {
                ResourceIdHolder resourceIdHolder = (ResourceIdHolder) obj;
                resourceIdHolder.getClass();
                return resourceIdHolder.getIdentifier();
            }
            case 22:
                return StringsKt.a0((String) obj).toString();
            // Cases 23 and 24 only require a non-null String, then accept it.
            case 23:
                ((String) obj).getClass();
                return true;
            case 24:
                ((String) obj).getClass();
                return true;
            // Runs apply for its side effect and returns Unit.
            case 25:
                ((DrawParams) obj).apply();
                return Unit.INSTANCE;
            // Cases 26 and 27 ignore their argument.
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return BudgetEstimateBottomSheetFragment.matchSheetHeightToParent((DialogInterface) obj);
            // Reached by kind 29 and by any value outside 0..28; resolves the component key
            // through the shared Defaults instance.
            default: {
                ComponentInput componentInput = (ComponentInput) obj;
                componentInput.getClass();
                return Defaults.instance.resolve(componentInput.key);
            }
        }
    }
}
