/*
 * Applies one of eight conversions, picked by caseIndex, to the result of the wrapped source
 * function, turning a TextAlignmentPresets that may carry a Firestore Value into another result.
 * The four text cases treat an animated value as ConversionFailure and a missing or NULL_VALUE
 * spec as centerCompat, then switch on the value's type. Any type they don't handle yields
 * ConversionFailure. Every case except the snapshot one runs inside guard, so an exception from
 * source, a cast or a conversion becomes ConversionFailure instead of propagating.
 */
package unnamed

import android.icu.lang.UCharacter
import com.google.firestore.v1.Value
import com.google.protobuf.ByteString
import java.util.Locale
import kotlin.jvm.functions.Function1

class FirestoreValueMapper(
    val source: Function1<Any?, Any?>,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Catches Exception only, so Errors still propagate; the failure marker is returned as an
     * ordinary value.
     */
    private inline fun guard(block: () -> Any?): Any? {
        return try {
            block()
        } catch (t: Exception) {
            ConversionFailure
        }
    }

    /**
     * Any caseIndex other than 0–6 selects trimming.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> mapToSize(input)
            1 -> mapToBoolean(input)
            2 -> mapToResultKind(input)
            3 -> mapToSnapshotWrapper(input)
            4 -> mapToLowercase(input)
            5 -> mapToUppercase(input)
            6 -> mapToBytesOrArray(input)
            else -> mapToTrimmed(input)
        }
    }

    private fun mapToSize(input: Any?): Any? = guard {
        val value = source(input) as TextAlignmentPresets
        val spec = value.spec
        // Unlike the text cases, isAnimated is not checked here. An array becomes its element
        // count: three elements give an integer value of 3 wrapped in DefaultContext.
        if (spec == null) TextAlignmentPresets.centerCompat
        else {
            when (spec.valueTypeCase) {
                Value.ValueTypeCase.NULL_VALUE -> TextAlignmentPresets.centerCompat
                Value.ValueTypeCase.ARRAY_VALUE -> {
                    val size = spec.arrayValue.valuesList.size.toLong()
                    val builder = ProtoValue.newBuilder()
                    builder.setIntegerValue(size)
                    DefaultContext(builder.build() as ProtoValue)
                }
                else -> ConversionFailure
            }
        }
    }

    private fun mapToBoolean(input: Any?): Any? = guard {
        val value = source(input) as TextAlignmentPresets
        ApiHelper.ofBoolean(value.isAnimated)
    }

    private fun mapToResultKind(input: Any?): Any? = guard {
        // Collapses the value to a kind marker: a failure stays a failure, UnknownResult maps to
        // endCompat and any DefaultContext to startCompat.
        when (val kind = source(input) as TextAlignmentPresets) {
            ConversionFailure -> kind
            UnknownResult -> TextAlignmentPresets.endCompat
            is DefaultContext -> TextAlignmentPresets.startCompat
        }
    }

    private fun mapToSnapshotWrapper(input: Any?): Any? {
        // Ids come from a shared counter that is read and bumped under SnapshotIds.lock, so
        // concurrent calls get distinct ids and each caller gets the counter's value before the
        // bump. This case is not guarded, so a bad cast throws.
        val id = synchronized(SnapshotIds.lock) {
            val current = SnapshotIds.counter
            SnapshotIds.counter = current + 1L
            current
        }
        return SnapshotWrapper(id, input as androidx.compose.runtime.snapshots.a, source)
    }

    private fun mapToLowercase(input: Any?): Any? = guard {
        val value = source(input) as TextAlignmentPresets
        if (value.isAnimated) ConversionFailure
        else {
            val spec = value.spec
            if (spec == null || spec.valueTypeCase == Value.ValueTypeCase.NULL_VALUE) {
                TextAlignmentPresets.centerCompat
            } else {
                when (spec.valueTypeCase) {
                    // Locale.ROOT keeps the result independent of the device language.
                    Value.ValueTypeCase.STRING_VALUE ->
                        ApiHelper.ofString(spec.stringValue.lowercase(Locale.ROOT))
                    Value.ValueTypeCase.BYTES_VALUE -> {
                        // toByteArray returns a copy, so the bytes are changed in place without
                        // touching the original ByteString. Each byte is tested as a single code
                        // point, so a byte holding 'A' becomes 'a'.
                        val bytes = spec.bytesValue.toByteArray()
                        for (i in bytes.indices) {
                            if (UCharacter.isUpperCase(bytes[i].toInt())) {
                                bytes[i] = UCharacter.toLowerCase(bytes[i].toInt()).toByte()
                            }
                        }
                        DefaultContext(ValueUtil.bytes(bytes))
                    }
                    else -> ConversionFailure
                }
            }
        }
    }

    private fun mapToUppercase(input: Any?): Any? = guard {
        val value = source(input) as TextAlignmentPresets
        if (value.isAnimated) ConversionFailure
        else {
            val spec = value.spec
            if (spec == null || spec.valueTypeCase == Value.ValueTypeCase.NULL_VALUE) {
                TextAlignmentPresets.centerCompat
            } else {
                when (spec.valueTypeCase) {
                    Value.ValueTypeCase.STRING_VALUE ->
                        ApiHelper.ofString(spec.stringValue.uppercase(Locale.ROOT))
                    Value.ValueTypeCase.BYTES_VALUE -> {
                        // Mirrors the lowercase case: each byte of the copied array that is a
                        // lowercase code point is raised.
                        val bytes = spec.bytesValue.toByteArray()
                        for (i in bytes.indices) {
                            if (UCharacter.isLowerCase(bytes[i].toInt())) {
                                bytes[i] = UCharacter.toUpperCase(bytes[i].toInt()).toByte()
                            }
                        }
                        DefaultContext(ValueUtil.bytes(bytes))
                    }
                    else -> ConversionFailure
                }
            }
        }
    }

    private fun mapToBytesOrArray(input: Any?): Any? = guard {
        val value = source(input) as TextAlignmentPresets
        if (value.isAnimated) ConversionFailure
        else {
            val spec = value.spec
            if (spec == null || spec.valueTypeCase == Value.ValueTypeCase.NULL_VALUE) {
                TextAlignmentPresets.centerCompat
            } else {
                when (spec.valueTypeCase) {
                    Value.ValueTypeCase.STRING_VALUE ->
                        ApiHelper.ofString(Normalizer.convertString(spec.stringValue))
                    Value.ValueTypeCase.BYTES_VALUE -> {
                        val converted = ByteString.copyFrom(Normalizer.convertBytes(spec.bytesValue))
                        val builder = ProtoValue.newBuilder()
                        // copyOnWrite gives the builder its own instance before that instance is
                        // modified directly.
                        builder.copyOnWrite()
                        (builder.instance as ProtoValue).setBytesValue(converted)
                        DefaultContext(builder.build() as ProtoValue)
                    }
                    Value.ValueTypeCase.ARRAY_VALUE ->
                        DefaultContext(ValueUtil.array(spec.arrayValue.valuesList.S()))
                    else -> ConversionFailure
                }
            }
        }
    }

    private fun mapToTrimmed(input: Any?): Any? = guard {
        val value = source(input) as TextAlignmentPresets
        if (value.isAnimated) ConversionFailure
        else {
            val spec = value.spec
            if (spec == null || spec.valueTypeCase == Value.ValueTypeCase.NULL_VALUE) {
                TextAlignmentPresets.centerCompat
            } else {
                when (spec.valueTypeCase) {
                    Value.ValueTypeCase.STRING_VALUE -> {
                        val whitespace = WhitespaceSet.instance
                        val s = spec.stringValue
                        // Leading whitespace is skipped with i, and trailing whitespace with j,
                        // which stops at i. For "  ab " i ends at 2 and j at 3, giving "ab"; an
                        // empty or all-whitespace string gives an empty result.
                        var i = 0
                        val n = s.length
                        while (i < n && whitespace.matches(s[i])) i++
                        var j = n - 1
                        while (j > i && whitespace.matches(s[j])) j--
                        ApiHelper.ofString(s.subSequence(i, j + 1).toString())
                    }
                    Value.ValueTypeCase.BYTES_VALUE -> {
                        val b = spec.bytesValue
                        var s = 0
                        val n = b.size()
                        // Bytes are trimmed with Character.isWhitespace on each byte rather than
                        // WhitespaceSet. When every byte is whitespace, s passes e and an empty
                        // byte value is returned.
                        while (s < n && Character.isWhitespace(b.byteAt(s).toInt())) s++
                        var e = n - 1
                        while (e >= s && Character.isWhitespace(b.byteAt(e).toInt())) e--
                        if (s > e) DefaultContext(ValueUtil.bytes(ByteString.EMPTY.toByteArray()))
                        else DefaultContext(ValueUtil.bytes(b.substring(s, e + 1).toByteArray()))
                    }
                    else -> ConversionFailure
                }
            }
        }
    }
}
