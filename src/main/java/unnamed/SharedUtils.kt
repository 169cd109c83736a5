/*
 * Collects unrelated static helpers in one companion: two Compose-style button renderers, a
 * semantics search over a node chain, color and dimension defaults, level-gated logging, a reader
 * for STS credential tags, AWS error metadata, diagnostic reporting and a few small conversions.
 * ColoredContainer resolves default colors, shape and modifier, then delegates drawing to
 * ColoredContainerBody. Both store a recomposer in their restart scope. The three log methods
 * share logLevel and formatMessage. reportError builds on both of them before posting a diagnostic
 * event. Subclasses supply getConfig.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.TimestampFormat

import com.google.android.libraries.places.api.model.zzho
import com.google.android.libraries.places.widget.internal.placedetails.photoviewer.zze

import java.util.HashMap
import java.util.concurrent.Executor

public abstract class SharedUtils {
    public abstract fun getConfig(): SharedConfig

    public companion object {
        @JvmField
        val resumeToken: MarkerSymbol = MarkerSymbol("RESUME_TOKEN", 2)

        @JvmField
        val defaultValue: IndexedCallback = IndexedCallback(17)

        /**
         * Resolves the arguments that may still hold defaults, then draws through
         * ColoredContainerBody. When bit 0 of changed is set and defaultsInvalid returns false,
         * the passed colors, modifier and shape are used as they are. Otherwise colors come from
         * the palette's cached ButtonColorSet, the shape from ButtonMetrics.shapeToken and the
         * modifier from BaseModifier.empty.
         */
        @JvmStatic
        public fun ColoredContainer(
            changed: Int,
            composer: ComposerHandle,
            colors: ButtonColorSet,
            modifier: ModifierChain,
            shape: ShapeSpec,
            content: androidx.compose.runtime.internal.a,
            onClick: Function0<Unit>,
            enabled: Boolean,
        ) {
            val state = composer as ComposerState
            state.startRestartGroup(1413012038)
            // onClick contributes 4 if the composer reports it changed and 2 if not, and enabled
            // contributes 256 or 128 the same way. The remaining bits are fixed constants and are
            // not compared through the composer.
            val dirty = changed or (if (state.changedInstance(onClick)) 4 else 2) or 0x30 or
                (if (state.changed(enabled)) 256 else 128) or 0x16400
            val resolvedModifier: ModifierChain
            val resolvedShape: ShapeSpec
            val resolvedColors: ButtonColorSet
            if (state.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                state.startDefaults()
                val bodyFlags: Int
                if ((changed and 1) != 0 && !state.defaultsInvalid()) {
                    state.skipToGroupEnd()
                    // Both branches clear the bits in 0x71c00 before the flags are handed to the
                    // body, so the body sees the same masking whichever way the defaults were
                    // resolved.
                    bodyFlags = dirty and 0x71c00.inv()
                    resolvedColors = colors
                    resolvedModifier = modifier
                    resolvedShape = shape
                } else {
                    val contentColor = (state.consume(ContentColors.localContentColor) as ColorValue).value
                    val palette = state.consume(ColorSchemes.localColorScheme) as ColorPalette
                    // The default set is built once per palette and stored on it: transparent
                    // container colors, the current content color, and that color at
                    // ContentAlphas.disabled alpha for the disabled state.
                    var defaults = palette.cachedButtonColors
                    if (defaults == null) {
                        val transparent = ColorValue.TRANSPARENT
                        defaults = ButtonColorSet(
                            transparent,
                            contentColor,
                            transparent,
                            ColorValue.copyWithAlpha(ContentAlphas.disabled, contentColor)
                        )
                        palette.cachedButtonColors = defaults
                    }
                    val currentContentColor = defaults.contentColor
                    // A cached set made under a different content color is not overwritten in the
                    // palette. A new set is made for this call only, and it keeps the cached
                    // content values wherever the new color equals 16L.
                    if (!ColorMath.equal(currentContentColor, contentColor)) {
                        val disabledContentColor = ColorValue.copyWithAlpha(ContentAlphas.disabled, contentColor)
                        // 16L is the unset color sentinel
                        defaults = ButtonColorSet(
                            defaults.containerColor,
                            if (contentColor == 16L) currentContentColor else contentColor,
                            defaults.disabledContainerColor,
                            if (disabledContentColor == 16L) defaults.disabledContentColor else disabledContentColor,
                        )
                    }
                    resolvedColors = defaults
                    resolvedShape = ShapeResolver.resolve(ButtonMetrics.shapeToken, state)
                    bodyFlags = dirty and 0x71c00.inv()
                    resolvedModifier = BaseModifier.empty
                }
                // endDefaults closes the group opened by startDefaults on both branches, and it
                // must come before the body is composed.
                state.endDefaults()
                // Bits 0x380 are kept, the rest is shifted left by three into 0x70, and 6 and
                // 0x1b0000 are always set. Because of those set bits the body skips its changed()
                // checks for modifier, the null slot and content (for example, (changed and 6) is
                // nonzero, so modifier is not compared).
                ColoredContainerBody(
                    (bodyFlags and 0x380) or (((bodyFlags shl 3) and 0x70) or 6) or 0x1b0000,
                    state,
                    resolvedColors,
                    resolvedModifier,
                    resolvedShape,
                    content,
                    onClick,
                    enabled
                )
            } else {
                // When execution is skipped the incoming arguments are kept, so the recomposer
                // below still receives values.
                state.skipToGroupEnd()
                resolvedColors = colors
                resolvedModifier = modifier
                resolvedShape = shape
            }
            // When a scope is returned, the ContainerRecomposer stored in it holds the original
            // changed flags and the resolved values for a later restart.
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.block = ContainerRecomposer(changed, resolvedColors, resolvedModifier, resolvedShape, content, onClick, enabled)
            }
        }

        /**
         * Draws a centered box with size, background, click handling and button semantics, and
         * provides the content color to content. Change bits for an argument are computed only
         * when the caller left that bit pair at zero. For example, with changed = 6 modifier is
         * not compared, while onClick still adds 32 if changed and 16 if not.
         */
        @JvmStatic
        public fun ColoredContainerBody(
            changed: Int,
            composer: ComposerHandle,
            colors: ButtonColorSet,
            modifier: ModifierChain,
            shape: ShapeSpec,
            content: androidx.compose.runtime.internal.a,
            onClick: Function0<Unit>,
            enabled: Boolean,
        ) {
            val state = composer as ComposerState
            state.startRestartGroup(-1134296466)
            var dirty = if ((changed and 6) == 0) {
                (if (state.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (state.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (state.changed(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (state.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (state.changed(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (state.changed(null)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (state.changedInstance(content)) 1048576 else 524288)
            }
            if (state.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                state.startReplaceGroup(977045485)
                // The interaction source is created once and kept in the slot table.
                // ComposerSentinels.EMPTY means no value is stored yet, so later compositions
                // reuse the same InteractionTracker instead of creating a new one.
                var remembered = state.rememberedValue()
                if (remembered === ComposerSentinels.EMPTY) {
                    remembered = InteractionTracker()
                    state.updateRememberedValue(remembered)
                }
                val interactionSource = remembered as InteractionSourceApi
                state.endGroup(false)
                val materialDefaults = androidx.compose.material3.a.a_3
                val baseModifier = modifier.then(LeadingModifier.element)
                val padding = ButtonMetrics.horizontalPadding
                // Width is contentWidth plus twice horizontalPadding and height is 40. The
                // container color switches to disabledContainerColor when enabled is false.
                val backgroundModifier = BackgroundModifiers.background(
                    androidx.compose.ui.graphics.d.c(
                        SizeModifiers.withSize(baseModifier, DpSizes.of(ButtonMetrics.contentWidth + (padding + padding), 40.0f)),
                        shape,
                        518143
                    ),
                    if (enabled) colors.containerColor else colors.disabledContainerColor,
                    shape
                )
                val rippleLocal = RippleDefaults.localRippleConfig
                val unspecified = ColorValue.UNSPECIFIED
                val clickModifier = ClickableModifiers.clickable(
                    backgroundModifier,
                    interactionSource,
                    if (DpMath.equal(Float.NaN, Float.NaN) && ColorMath.equal(unspecified, unspecified)) RippleDefaults.defaultRipple else RippleSpec(unspecified, true),
                    enabled,
                    RoleSpec(0),
                    onClick
                )
                val semantics = ButtonSemantics(2)
                val finalModifier = clickModifier.then(SemanticsModifierElement(semantics))
                val alignment = Alignments.center
                // The cached policy for the center alignment is reused. When none is cached, a new
                // BoxPolicy is made for this call but is not put into the cache.
                var measurePolicy = BoxMeasurePolicies.cache.get(alignment) as MeasurePolicyHandle?
                if (measurePolicy == null) {
                    measurePolicy = BoxPolicy(alignment, false)
                }
                val hashCode = state.compoundKeyHash.hashCode()
                val locals = state.currentLocals()
                val materialized = androidx.compose.ui.b.b(state, finalModifier)
                val factory = androidx.compose.ui.node.d.b
                // A node is created only while inserting and reused otherwise. The measure policy,
                // locals, compound hash and modifier are then set on that node in this order,
                // inside the group that endGroup(true) closes.
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                NodeUpdater.set(state, measurePolicy, androidx.compose.ui.node.d.e)
                NodeUpdater.set(state, locals, androidx.compose.ui.node.d.d)
                val setHash = androidx.compose.ui.node.d.f
                // The compound hash is written on insert or when it differs from the remembered
                // value, so an unchanged hash causes no update on recomposition.
                if (state.inserting || state.rememberedValue() != hashCode) {
                    state.updateRememberedValue(hashCode)
                    state.applyChange(hashCode, setHash)
                }
                NodeUpdater.set(state, materialized, androidx.compose.ui.node.d.c)
                // A disabled button exposes disabledContentColor to its content through the local
                // content color.
                val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
                // The provider flags take dirty shifted right by 15 and masked with 0x70, plus 8.
                // For example, the content bit 1048576 becomes 32.
                LocalProviders.provide(
                    ContentColors.localContentColor.provides(ColorValue(contentColor)),
                    content,
                    state,
                    ((dirty shr 15) and 0x70) or 8
                )
                state.endGroup(true)
            } else {
                state.skipToGroupEnd()
            }
            val scope = state.endRestartGroup()
            if (scope != null) {
                scope.block = ContainerBodyRecomposer(changed, colors, modifier, shape, content, onClick, enabled)
            }
        }

        @JvmStatic
        public fun toWrapper(content: WrapperSource): ContentWrapper {
            return ContentWrapper(content)
        }

        /**
         * Follows the child links from root.D.g and, inside each node whose kindSet has bit 8,
         * explores delegates to find the first SemanticsNodeMarker. It wraps that marker's node
         * together with root and root's semantics config, or a new SemanticsConfig when q()
         * returns null. A delegating node with exactly one matching delegate continues straight
         * into it. With two or more, the current node and every matching delegate are pushed onto
         * a NodeStack backed by a 16-slot array and popped one by one. The outer loop stops at the
         * first node whose aggregateKindSet lacks bit 8.
         */
        @JvmStatic
        public fun findSemanticsNode(root: androidx.compose.ui.node.g, isConclusive: Boolean): androidx.compose.ui.semantics.c {
            var head: NodeElement? = root.D.g as NodeElement
            var found: NodeElement? = null
            // Depth-first search for the first node carrying the semantics kind bit (8).
            if ((head.aggregateKindSet and 8) != 0) {
                outer@ while (head != null) {
                    if ((head.kindSet and 8) != 0) {
                        var current: NodeElement? = head
                        var stack: NodeStack? = null
                        while (current != null) {
                            if (current is SemanticsNodeMarker) {
                                found = current
                                break@outer
                            }
                            if ((current.kindSet and 8) != 0 && current is DelegatingElement) {
                                var delegate: NodeElement? = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 8) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<NodeElement>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeStacks.pop(stack)
                        }
                    }
                    if ((head.aggregateKindSet and 8) == 0) {
                        break
                    }
                    head = head.child
                }
            }
            // found!! throws NullPointerException when no SemanticsNodeMarker was reached, so
            // root's chain must contain one.
            val node = found!!.node
            val config = root.q() ?: SemanticsConfig()
            return androidx.compose.ui.semantics.c(node, isConclusive, root, config)
        }

        /**
         * Builds ControlColors for container color autoTransform. Content is the scheme's color
         * for autoTransform, or the local content color when that is 16, and disabled content uses
         * alpha 0.38. Any slot whose computed value equals 16L falls back to the matching field of
         * the filled defaults, which are built once from ButtonTokens and cached on the scheme.
         * For example, autoTransform = 16L yields defaults.primary.
         */
        @JvmStatic
        public fun resolveTextColors(autoTransform: Long, composer: ComposerState, changed: Int): ControlColors {
            composer.startReplaceGroup(89374938)
            var contentColor = ColorSchemes.contentColorFor(
                composer.consume(ColorSchemes.localColorScheme) as ColorPalette,
                autoTransform
            )
            // 16L is the unset color sentinel
            if (contentColor == 16L) {
                contentColor = (composer.consume(ContentColors.localContentColor) as ColorValue).value
            }
            composer.endGroup(false)

            val unspecifiedColor = ColorValue.UNSPECIFIED
            val disabledContentColor = ColorValue.copyWithAlpha(0.38f, contentColor)
            val colorScheme = composer.consume(ColorSchemes.localColorScheme) as ColorPalette
            var defaults = colorScheme.cachedFilledColors

            if (defaults == null) {
                val colorKey = ButtonTokens.containerColor

                defaults = ControlColors(
                    ColorSchemes.fromToken(colorScheme, colorKey),
                    ColorSchemes.contentColorFor(colorScheme, ColorSchemes.fromToken(colorScheme, colorKey)),
                    LocaleUtils.compositeOver(
                        ColorValue.copyWithAlpha(
                            ButtonTokens.disabledContainerOpacity,
                            ColorSchemes.fromToken(colorScheme, ButtonTokens.disabledContainerColor)
                        ),
                        ColorSchemes.fromToken(colorScheme, colorKey)
                    ),
                    ColorValue.copyWithAlpha(0.38f, ColorSchemes.contentColorFor(colorScheme, ColorSchemes.fromToken(colorScheme, colorKey))),
                )

                colorScheme.cachedFilledColors = defaults
            }

            return ControlColors(
                if (autoTransform != 16L) autoTransform else defaults.primary,
                if (contentColor != 16L) contentColor else defaults.secondary,
                if (unspecifiedColor != 16L) unspecifiedColor else defaults.tertiary,
                if (disabledContentColor != 16L) disabledContentColor else defaults.surface,
            )
        }

        /**
         * Returns 0, ButtonTokens.primaryDimension and ButtonTokens.secondaryDimension whatever
         * mask is.
         */
        @JvmStatic
        public fun defaultDimensions(mask: Int): DimensionSet {
            if ((mask and 1) != 0) {
                val containerToken = ButtonTokens.containerColor
            }
            return DimensionSet(
                0.0f,
                ButtonTokens.primaryDimension,
                ButtonTokens.secondaryDimension
            )
        }

        /**
         * Takes the ceiling first and then rounds, so 2.1 gives 3 and -2.7 gives -2.
         */
        @JvmStatic
        public fun roundUp(f: Float): Int {
            return Math.round(Math.ceil(f.toDouble()).toFloat())
        }

        // Public function for logging
        @JvmStatic
        public fun logDebug(logKey: String, message: String, vararg args: Any?) {
            if (logLevel >= 2) {
                Log.d(LOG_KEY_PREFIX + logKey, formatMessage(message, *args))
            }
        }

        /**
         * Reads child tags until nextTag returns null and fills the builder by tag name, skipping
         * unknown names. A repeated tag overwrites the earlier value. A read or parse failure is
         * wrapped in a DeserializationException that names the expected type, and getOrThrow
         * throws it, which ends the parse. Fields never seen get empty strings or the expiration
         * from a.a(0, 0L), so an element without children still yields StsCredentials.
         */
        @JvmStatic
        public fun parseCredentials(h: ToStringBuilder): StsCredentials {
            val builder = CredentialsBuilder()
            while (true) {
                val tokens = h.nextTag()
                if (tokens == null) {
                    if (builder.accessKeyId == null) {
                        builder.accessKeyId = ""
                    }
                    if (builder.expiration == null) {
                        builder.expiration = aws.smithy.kotlin.runtime.time.a.a(0, 0L)
                    }
                    if (builder.secretAccessKey == null) {
                        builder.secretAccessKey = ""
                    }
                    if (builder.sessionToken == null) {
                        builder.sessionToken = ""
                    }
                    return StsCredentials(builder)
                }
                when (tokens.tagName()) {
                    "SessionToken" -> {
                        val value = TokenData.tryData(tokens)
                        val error = value.exceptionOrNull()
                        val checked = if (error != null) {
                            Result.failure<String>(DeserializationException("expected (string: `com.amazonaws.sts#tokenType`)", error))
                        } else {
                            value
                        }
                        builder.sessionToken = checked.getOrThrow()
                    }
                    "AccessKeyId" -> {
                        val value = TokenData.tryData(tokens)
                        val error = value.exceptionOrNull()
                        val checked = if (error != null) {
                            Result.failure<String>(DeserializationException("expected (string: `com.amazonaws.sts#accessKeyIdType`)", error))
                        } else {
                            value
                        }
                        builder.accessKeyId = checked.getOrThrow()
                    }
                    "Expiration" -> {
                        val value = TokenData.tryData(tokens)
                        // The format is fixed to ISO_8601, so only the first branch runs. The
                        // other branches are there because a when used as a value must cover every
                        // enum entry.
                        val format = TimestampFormat.ISO_8601
                        val parsed = value.mapCatching { text ->
                            when (format) {
                                TimestampFormat.ISO_8601_CONDENSED,
                                TimestampFormat.ISO_8601_CONDENSED_DATE,
                                TimestampFormat.ISO_8601_FULL,
                                TimestampFormat.ISO_8601 -> aws.smithy.kotlin.runtime.time.a.c(text)
                                TimestampFormat.RFC_5322 -> aws.smithy.kotlin.runtime.time.a.d(text)
                                TimestampFormat.EPOCH_SECONDS -> aws.smithy.kotlin.runtime.time.a.b(text)
                            }
                        }
                        val error = parsed.exceptionOrNull()
                        val checked = if (error != null) {
                            Result.failure<TimePoint>(DeserializationException("expected (timestamp: `com.amazonaws.sts#dateType`)", error))
                        } else {
                            parsed
                        }
                        builder.expiration = checked.getOrThrow()
                    }
                    "SecretAccessKey" -> {
                        val value = TokenData.tryData(tokens)
                        val error = value.exceptionOrNull()
                        val checked = if (error != null) {
                            Result.failure<String>(DeserializationException("expected (string: `com.amazonaws.sts#accessKeySecretType`)", error))
                        } else {
                            value
                        }
                        builder.secretAccessKey = checked.getOrThrow()
                    }
                    else -> {
                    }
                }
                // Every tag reached here is dropped, known or not, before the next one is read. A
                // tag whose value throws is not dropped.
                tokens.drop()
            }
        }

        @JvmStatic
        public fun logError(logKey: String, message: String, vararg args: Any?) {
            if (logLevel >= 1) {
                Log.e(LOG_KEY_PREFIX + logKey, formatMessage(message, *args))
            }
        }

        /**
         * When the executor already wraps a dispatcher, that dispatcher is returned instead of
         * adding a second wrapper. Any other executor gets a new ExecutorDispatcher.
         */
        @JvmStatic
        public fun toDispatcher(namespaceExecution: Executor): TaskDispatcher {
            return (namespaceExecution as? DispatcherExecutor)?.dispatcher ?: ExecutorDispatcher(namespaceExecution)
        }

        @JvmStatic
        public fun logVerbose(logKey: String, message: String, vararg args: Any?) {
            if (logLevel >= 3) {
                Log.v(LOG_KEY_PREFIX + logKey, formatMessage(message, *args))
            }
        }

        /**
         * Keys whose isRepeating is false are put in the repeating map with SINGLE_VALUE and
         * removed from current. Keys where it is true go into current with REPEATED_VALUE and are
         * removed from repeating, so each key ends in one map only. A null key calls
         * Checks.throwNull, and null is returned only if that call comes back. An empty set yields
         * a guard with just its callback set.
         */
        @JvmStatic
        public fun createSetState(set: Set<FlagKey?>): FlagGuard? {
            val res = FlagGuard(1)
            res.callback = SharedUtils.defaultValue
            for (p: FlagKey? in set) {
                val current = res.current as HashMap<FlagKey?, Any?>
                val repeating = res.repeating as HashMap<FlagKey?, Any?>
                if (p != null) {
                    val mixin = p.isRepeating
                    if (!mixin) {
                        current.remove(p)
                        repeating.put(p, FlagGuard.SINGLE_VALUE)
                    } else if (mixin) {
                        repeating.remove(p)
                        current.put(p, FlagGuard.REPEATED_VALUE)
                    } else {
                        Preconditions2.throwState("key must be repeating")
                        return null
                    }
                } else {
                    Checks.throwNull("key" + " must not be null")
                    return null
                }
            }

            return res
        }

        /**
         * Returns null when any step of the url chain is null. Otherwise the url fills the first
         * two slots and the five other values, each possibly null, pass through unchanged.
         */
        @JvmStatic
        public fun buildPhotoViewer(metadata: zzho): zze? {
            val url =
                metadata.b()?.a()?.a()
                    ?: return null
            val attributionText = metadata.b()?.c()
            val attributionPrefix = metadata.a()?.a()
            val attributionUri = metadata.a()?.c()
            val attributionAllPhotos = metadata.a()?.b()
            val attributionPhoto = metadata.b()?.b()
            return zze(
                url,
                url,
                attributionText,
                attributionPrefix,
                attributionUri,
                attributionAllPhotos,
                attributionPhoto
            )
        }

        /**
         * Defaults to 0, which silences all three log methods. 1 enables errors, 2 adds debug and
         * 3 adds verbose.
         */
        @JvmField
        var logLevel: Int = 0

        private const val LOG_KEY_PREFIX = "SnowplowTracker->"

        /**
         * Prefixes the calling thread's name and a bar: on thread main, "x=%d" with 5 gives
         * "main|x=5". String.format throws an IllegalFormatException when args do not fit the
         * pattern, and that exception reaches the caller.
         */
        @JvmStatic
        public fun formatMessage(message: String, vararg args: Any?): String {
            val sb = StringBuilder(Thread.currentThread().name).append('|')
            return sb.append(String.format(message, *args)).toString()
        }

        /**
         * Returns the name of the first trait whose class is exactly SerialNameTrait, so a
         * subclass does not match. When no such trait is present Failures.raise is called, and
         * null is returned only if that call comes back.
         */
        @JvmStatic
        public fun findTraitValue(vg: FieldDescriptor): String? {
            val trait = (vg.traits as Iterable<*>).firstOrNull { (it as FieldTrait).javaClass == SerialNameTrait::class.java }
            return if (trait != null) {
                (trait as SerialNameTrait).name
            } else {
                Failures.raise("Expected to find trait ", KClassLookup.of(SerialNameTrait::class.java), " in ", vg, " but was not present.")
                null
            }
        }

        /**
         * Infix calls evaluate left to right, so the shift happens before the mask. For example, i
         * = 108 (0b1101100) and n = 2 gives 27 (0b11011).
         */
        @JvmStatic
        public fun extractBits(i: Int, n: Int): Int {
            return i shr n and 0b11111
        }

        @JvmStatic
        public fun walkParents(info: EditorInfo, connection: InputConnection?, view: TextView) {
            if (connection != null && info.hintText == null) {
                // Walks up the view hierarchy; the parents are not used.
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Through putIfNotNull, copies sq's code and message and the x-amz-request-id response
         * header into the exception's metadata attributes, so a null sq contributes neither code
         * nor message. The response itself is then stored with a direct call.
         */
        @JvmStatic
        public fun applyErrorMetadata(
            e: AwsServiceException,
            qv: HttpResponseInfo,
            sq: ErrorDetails?
        ) {
            HelperUtils.putIfNotNull(
                e.sdkErrorMetadata.a,
                aws.smithy.kotlin.runtime.b.e,
                sq?.code
            )
            HelperUtils.putIfNotNull(
                e.sdkErrorMetadata.a,
                aws.smithy.kotlin.runtime.b.f,
                sq?.message
            )
            HelperUtils.putIfNotNull(
                e.sdkErrorMetadata.a,
                aws.smithy.kotlin.runtime.b.i,
                qv.headers["x-amz-request-id"]
            )
            e.sdkErrorMetadata.a.a(
                aws.smithy.kotlin.runtime.b.h,
                qv
            )
        }

        /**
         * Logs through logError first, which runs outside the try, so a formatting error there
         * still propagates. Exceptions while building the TrackerError or posting the event are
         * caught and only logged at verbose level.
         */
        @JvmStatic
        public fun reportError(
            e: String,
            reason: String,
            vararg context: Any?
        ) {

            logError(e, reason, *context)

            try {
                var cause: Throwable? = null
                // The first Throwable among context becomes the cause, and later ones are ignored.
                // With no Throwable the cause stays null.
                for (arg in context) {
                    if (arg is Throwable) {
                        cause = arg
                        break
                    }
                }
                val error = TrackerError(e, formatMessage(reason, *context), cause)

                val params = HashMap<String, Any>().apply {
                    put("event", error)
                }

                EventNotifier.post("SnowplowTrackerDiagnostic", params)
            } catch (e2: Exception) {
                logVerbose("pv0", "Error logger can't report the error: $e2")
            }
        }
    }
}
