// Stand-in for Firebase Auth's user, which no registry serves: an anonymous user with a locally made ID token.
package com.google.firebase.auth;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    @Override public String getUid() { return uid; }
    @Override public String getProviderId() { return "firebase"; }
    @Override public String getEmail() { return null; }
    @Override public String getDisplayName() { return null; }
    @Override public String getPhoneNumber() { return null; }

    public boolean isAnonymous() { return true; }

    public boolean isEmailVerified() { return false; }

    /** The anonymous user signs in with no provider. */
    public List<? extends UserInfo> getProviderData() {
        return Collections.singletonList(this);
    }

    /** An unsigned token carrying the uid, in the JWT form that the local backend reads. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String token = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags)
                + "." + Base64.encodeToString(("{\"uid\":\"" + uid + "\",\"provider_id\":\"anonymous\"}")
                .getBytes(StandardCharsets.UTF_8), flags) + ".";
        return Tasks.forResult(new GetTokenResult(token));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.unavailable();
    }

    public Task<AuthResult> unlink(String provider) {
        return FirebaseAuth.unavailable();
    }

    public Task<Void> updateEmail(String email) {
        return FirebaseAuth.unavailable();
    }

    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
