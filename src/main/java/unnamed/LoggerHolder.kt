/*
 * The aliases e, logInfo, logWarning and logError and the three broadcast methods only forward to
 * the five level methods, so changing one of those changes every caller.
 */
package unnamed

import timber.log.Timber

/**
 * The app's log facade, under the name its callers use. Each call hands its arguments, joined by
 * spaces, on to Timber at the level that its name gives: broadcastS is debug, broadcastF info and
 * broadcastH error. [logger], [multiDelegate] and [instance] are this same object.
 */
object LoggerHolder {
    /**
     * JvmField exposes a plain static field, which the Java callers reach as
     * LoggerHolder.instance.
     */
    @JvmField
    val instance: LoggerHolder = this

    val logger: LoggerHolder
        get() = this

    val multiDelegate: LoggerHolder
        get() = this

    fun verbose(vararg args: Any?) = Timber.v(text(args))

    fun debug(vararg args: Any?) = Timber.d(text(args))

    fun info(vararg args: Any?) = Timber.i(text(args))

    fun warn(vararg args: Any?) = Timber.w(text(args))

    fun error(vararg args: Any?) = Timber.e(text(args))

    fun e(vararg args: Any?) = error(*args)

    fun logInfo(vararg args: Any?) = info(*args)

    fun logWarning(vararg args: Any?) = warn(*args)

    fun logError(vararg args: Any?) = error(*args)

    fun broadcastS(vararg args: Any?) = debug(*args)

    fun broadcastF(vararg args: Any?) = info(*args)

    fun broadcastH(vararg args: Any?) = error(*args)

    /**
     * Each value goes through toString, with null written as "null": ("a", null, 3) gives "a null
     * 3", and no values give an empty message.
     */
    internal fun text(args: Array<out Any?>): String = args.joinToString(" ")
}
