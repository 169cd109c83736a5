package com.valrilor.autolist.utils.location.exception

import java.io.IOException

/**
 * This is a base exception for all Location related errors.
 */
open class GeoException : IOException {
    /**
     * A null e leaves both the cause and the message null.
     */
    constructor(e: Exception?) : super(e)
    constructor() : super()
}
