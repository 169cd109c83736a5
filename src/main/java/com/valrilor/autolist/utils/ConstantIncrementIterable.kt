/*
 * Yields rangeMin, then adds increment at each step while the value stays at most rangeMax; for
 * example 0, 20, 5 gives 0, 5, 10, 15, 20. Each new iterator starts again from rangeMin.
 */
package com.valrilor.autolist.utils

abstract class ConstantIncrementIterable(private val rangeMin: Int, private val rangeMax: Int, private val increment: Int) : Iterable<Int> {
    override fun iterator(): Iterator<Int> {
        return object : Iterator<Int> {
            private var nextValue = rangeMin
            override fun hasNext(): Boolean {
                return nextValue <= rangeMax
            }

            override fun next(): Int {
                return nextValue.also {
                    nextValue += increment
                }
            }
        }
    }
}
