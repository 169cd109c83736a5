// Stand-in for Firebase Auth's user, which no registry serves: an anonymous user or an account of the
// in-memory FirebaseAuth stand-in, with a locally made unsigned ID token.
package com.google.firebase.auth;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private volatile String email;
    volatile String password;
    /** "firebase" first, then each provider that signs this user in; none for an anonymous user. */
    private final List<UserInfo> providers = new ArrayList<>();

    FirebaseUser(String uid) {
        this.uid = uid;
        providers.add(this);
    }

    @Override public String getUid() { return uid; }
    @Override public String getProviderId() { return "firebase"; }
    @Override public String getEmail() { return email; }

    public boolean isAnonymous() { return providers.size() == 1; }

    public synchronized List<? extends UserInfo> getProviderData() {
        return new ArrayList<>(providers);
    }

    synchronized void setAccount(String email, String password, String providerId) {
        this.email = email;
        this.password = password;
        if (providers.stream().noneMatch(p -> p.getProviderId().equals(providerId))) {
            providers.add(new UserInfo() {
                @Override public String getUid() { return uid; }
                @Override public String getProviderId() { return providerId; }
                @Override public String getEmail() { return email; }
            });
        }
    }

    /** An unsigned token carrying the uid, in the JWT form that the local backend reads. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored and a new token is built on every call, while Firebase caches
        // its token and renews it when asked or when it nears expiry.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String claims = "{\"uid\":\"" + uid + "\",\"provider_id\":\""
                + (isAnonymous() ? "anonymous" : providers.get(1).getProviderId()) + "\"}";
        String token = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags)
                + "." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
        return Tasks.forResult(new GetTokenResult(token));
    }

    /** Adds an email or Google sign-in to this user (an anonymous one keeps its uid). */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        FirebaseAuthUserCollisionException collision = FirebaseAuth.getInstance().register(this, credential);
        return collision != null ? Tasks.forException(collision) : Tasks.forResult(() -> this);
    }

    /** Removes a provider's sign-in from this user. */
    public synchronized Task<AuthResult> unlink(String provider) {
        // A provider that is not linked is passed over and the task still succeeds, where Firebase
        // fails the task.
        providers.removeIf(p -> p != this && p.getProviderId().equals(provider));
        return Tasks.forResult(() -> this);
    }

    /** Files the account under the new email; an email that another account holds is a collision. */
    public Task<Void> updateEmail(String email) {
        FirebaseAuthUserCollisionException collision = FirebaseAuth.getInstance().changeEmail(this, email);
        return collision != null ? Tasks.forException(collision) : Tasks.forResult(null);
    }

    void setEmail(String email) {
        this.email = email;
    }

    /** No verification email is sent, so no email is verified. */
    public boolean isEmailVerified() { return false; }

    public Task<Void> reload() {
        // Nothing is fetched, because the in-memory user is already current; Firebase instead
        // reloads the profile from its servers.
        return Tasks.forResult(null);
    }
}
