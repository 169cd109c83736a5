/*
 * Stateless static helpers, none calling another. They cover string building, multiply-accumulate
 * hash steps and leading-zero arithmetic. They also reach fragment ViewModel pieces through the
 * host activity, wrap Kotlin Result failures, build small maps and write to a parcel. Each can be
 * used on its own.
 */
package unnamed;

import android.os.Parcel;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

public abstract class MiscHelpers {
    /**
     * Returns quietly on null. Any non-null argument fails an assertion.
     */
    public static void failIfNotNull(Object object) {
        if (object == null) {
            return;
        }
        throw new AssertionError(object);
    }

    /**
     * Appends the three strings in order. Unlike appendThreeAndGet, it returns nothing.
     */
    public static void appendThree(StringBuilder builder, String value1, String value2, String value3) {
        builder.append(value1);
        builder.append(value2);
        builder.append(value3);
    }

    /**
     * Returns value minus factor times the leading zero bits of input. For input 1L, factor 2 and
     * value 128 that is 128 - 63*2 = 2.
     */
    public static int computeLongBits(int factor, int value, long input) {
        return value - Long.numberOfLeadingZeros(input) * factor;
    }

    /**
     * One hash step, (hash + Float.hashCode(value)) * multiplier. With hash 0, value 0f and
     * multiplier 31 the result is 0.
     */
    public static int combineFloatHash(int hash, float value, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /**
     * Int form of the leading-zero arithmetic. For value 8, factor 1 and input 40 it gives 40 - 28
     * = 12.
     */
    public static int combineIntBits(int value, int factor, int input) {
        return input - (Integer.numberOfLeadingZeros(value) * factor);
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR before the usual add and multiply.
     */
    public static int combineLongHash(int hash, int multiplier, long value) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hash 0 and multiplier 31 give 38161
     * for true.
     */
    public static int combineBooleanHash(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    /**
     * Returns the host activity's extras, not the fragment's own. requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    public static CreationExtras getCreationExtras(Fragment fragment) {
        CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        defaultViewModelCreationExtras.getClass();
        return defaultViewModelCreationExtras;
    }

    public static ViewModel createViewModel(Class builder, ViewModelProvider.Factory factory) {
        return factory.create(builder);
    }

    /**
     * Returns the activity's store, so ViewModels kept in it are shared with that activity and its
     * other fragments.
     */
    public static ViewModelStore getViewModelStoreOf(Fragment fragment) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        viewModelStore.getClass();
        return viewModelStore;
    }

    /**
     * Advances the iterator once, throwing NoSuchElementException when it is empty and
     * NullPointerException on a null element. It returns the new ClassCastException instead of
     * throwing it.
     */
    public static ClassCastException throwClassCast(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Counts from the end: index 1 yields the last element, and index 0 reads position size, which
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int index, ArrayList list) {
        return list.get(list.size() - index);
    }

    /**
     * Both wrappers return Kotlin's Result failure object for the throwable, for use where a
     * Result value is expected.
     */
    public static Object wrapDeserializationFailure(Exception e) {
        return ResultKt.createFailure(e);
    }

    public static Object wrapThrowableFailure(Throwable th) {
        return ResultKt.createFailure(th);
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * The append...Char helpers return the whole builder text, including anything already in it.
     * On a builder holding "w=", 1.5f and ')' give "w=1.5)".
     */
    public static String appendFloatChar(StringBuilder builder, float value, char trailingChar) {
        builder.append(value);
        builder.append(trailingChar);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char trailingChar) {
        builder.append(value);
        builder.append(trailingChar);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String part1, String part2) {
        builder.append(part1);
        builder.append(part2);
        return builder.toString();
    }

    public static String appendThreeAndGet(StringBuilder builder, String part1, String part2, String part3) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        return builder.toString();
    }

    public static String appendBoolChar(StringBuilder builder, boolean value, char trailingChar) {
        builder.append(value);
        builder.append(trailingChar);
        return builder.toString();
    }

    public static StringBuilder newBuilderWith(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix);
    }

    /**
     * Parts follow prefix, middle, separator, number, ending, not the parameter order: ("a", "b",
     * 5, ":", "!") builds "ab:5!".
     */
    public static StringBuilder newBuilderWithParts(String prefix, String middle, int number, String separator, String ending) {
        return new StringBuilder(prefix).append(middle).append(separator).append(number).append(ending);
    }

    public static StringBuilder newBuilderWithTwo(String prefix, String a, String b) {
        return new StringBuilder(prefix).append(a).append(b);
    }

    /**
     * Returns a mutable HashMap holding the one entry.
     */
    public static HashMap singletonMap(Class key, Object value) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    public static Map<String, String> pairAsMap(String key, String value) {
        return MapsKt.mapOf(new Pair<>(key, value));
    }

    /**
     * Copies first, so later changes to the argument never show through the returned read-only
     * view.
     */
    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * Throws an IllegalStateException with the message; the declared result is never returned.
     */
    public static KotlinNothingValueException throwUnreachable(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Writes first, then second. A null second throws NullPointerException when it is unboxed,
     * after first has already been written.
     */
    public static void writeIntegers(Parcel dest, int first, Integer second) {
        dest.writeInt(first);
        dest.writeInt(second);
    }
}
