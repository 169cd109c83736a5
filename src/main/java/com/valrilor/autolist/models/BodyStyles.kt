/*
 * A list of nullable strings that can be filled from a String array; each override just forwards
 * to ArrayList, so it behaves like a plain ArrayList.
 */
package com.valrilor.autolist.models

class BodyStyles constructor() : ArrayList<String?>() {
    /**
     * Copies every array element in order; an empty array leaves the list empty.
     */
    constructor(strings: Array<String>): this() {
        this.addAll(strings.toList())
    }

    override val size: Int
        get() = super.size

    operator override fun contains(element: String?): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: String?): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String?): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String?): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String? {
        return super.removeAt(index)
    }
}
