// Host stand-in (test code): the device's Credential Manager, on a device that holds no Google account.
package com.valrilor.autolist;

import android.content.Context;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the platform's Credential Manager (Robolectric shadow; the device is not
 * rebuilt), through which Google sign-in asks for an account: this host has no Google account on
 * it, so a request ends as a device without one ends it, with "no credential".
 */
@Implements(value = android.credentials.CredentialManager.class, minSdk = 34)
public class HostCredentials {
    /**
     * Every request gets the same answer whatever its arguments: a TYPE_NO_CREDENTIAL error,
     * delivered through the caller's executor rather than inline. The cancellation signal is not
     * consulted.
     */
    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        executor.execute(() -> callback.onError(
                new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available")));
    }
}
