/*
 * Wraps a read-only list of trim strings as one value.
 */
package com.valrilor.autolist.models

class Trims(val trims: List<String>)
