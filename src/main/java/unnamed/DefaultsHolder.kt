/*
 * Declares no members, and its companion object is empty as well.
 */
package unnamed

class DefaultsHolder {
    companion object
}
