// Stand-in for Firebase Auth, which no registry serves: only an anonymous or signed-out user; other sign-ins fail.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = currentUser;
        if (user == null || !user.isAnonymous()) {
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
            setUser(user);
        }
        final FirebaseUser signedIn = user;
        return Tasks.forResult(() -> signedIn);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return unavailable();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return unavailable();
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return unavailable();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return unavailable();
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return unavailable();
    }

    public void signOut() {
        setUser(null);
    }

    static <T> Task<T> unavailable() {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Only anonymous sign-in is available in this build."));
    }

    private void setUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            post(listener);
        }
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }
}
