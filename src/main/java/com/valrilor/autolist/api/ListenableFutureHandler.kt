package com.valrilor.autolist.api

import com.google.common.util.concurrent.AbstractFuture
/**
 * Handler for future API requests.
 *
 * @param T type of the result
 */
class ListenableFutureHandler<T> : AbstractFuture<T>(), Client.Handler<T> {

    /**
     * The ApiError itself becomes the exception. A null success result is forwarded unchanged.
     */
    override fun onFailure(error: Client.ApiError) {
        setException(error)
    }

    override fun onSuccess(result: T?) {
        set(result)
    }

}
