/*
 * Wraps the SDK's me-request factory so callers get a request bound to the access token current at
 * call time, through an instance they can replace.
 */
package com.valrilor.autolist.utils.auth

import com.facebook.AccessToken
import com.facebook.GraphRequest

/** Builds Graph API requests for the signed-in Facebook user. */
class FacebookGraphRequestWrapper {
    fun newMeRequest(callback: GraphRequest.GraphJSONObjectCallback): GraphRequest =
        GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), callback)
}
