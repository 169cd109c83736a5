// Stand-in for Firebase Auth, which no registry serves: anonymous users, and email, Google and
// custom-token accounts kept in memory for the run; nothing is sent anywhere.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /** The accounts by email (lower case) and by uid. */
    private final Map<String, FirebaseUser> byEmail = new ConcurrentHashMap<>();
    private final Map<String, FirebaseUser> byUid = new ConcurrentHashMap<>();
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        // The app is ignored and every app shares this one instance and its accounts, where
        // Firebase keeps a separate FirebaseAuth for each app.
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
            user = new FirebaseUser(newUid());
        }
        return signedIn(user);
    }

    /**
     * The token is a JWT whose claims name the uid (and the email) of the account; a uid that no
     * account has yet makes one, from the current (anonymous) user when the uid is its own.
     */
    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        String uid = claim(token, "uid");
        if (uid == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN",
                    "The custom token names no uid."));
        }
        FirebaseUser user = byUid.get(uid);
        if (user == null) {
            FirebaseUser current = currentUser;
            user = current != null && current.getUid().equals(uid) ? current : new FirebaseUser(uid);
            String email = claim(token, "email");
            user.setAccount(email, null, "custom");
            byUid.put(uid, user);
            if (email != null) {
                byEmail.putIfAbsent(key(email), user);
            }
        }
        return signedIn(user);
    }

    /** A Google credential signs in the account of its email, made on its first sign-in. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.email == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The credential names no account."));
        }
        FirebaseUser user = byEmail.get(key(credential.email));
        if (user == null) {
            user = new FirebaseUser(newUid());
        }
        register(user, credential);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = byEmail.get(key(email));
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no account with this email."));
        }
        if (user.password == null || !user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is incorrect."));
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (byEmail.containsKey(key(email))) {
            return Tasks.forException(emailInUse());
        }
        FirebaseUser user = new FirebaseUser(newUid());
        register(user, EmailAuthProvider.getCredential(email, password));
        return signedIn(user);
    }

    /** Sends nothing: it only checks that the account exists. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!byEmail.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no account with this email."));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        setUser(null);
    }

    /**
     * Adds the credential's sign-in to the user and files it under its email; an email that
     * another account holds, or a second password, is a collision.
     */
    synchronized FirebaseAuthUserCollisionException register(FirebaseUser user, AuthCredential credential) {
        FirebaseUser owner = byEmail.get(key(credential.email));
        boolean password = "password".equals(credential.getProvider());
        if ((owner != null && owner != user) || (password && user.password != null)) {
            return emailInUse();
        }
        user.setAccount(credential.email, password ? credential.secret : user.password, credential.getProvider());
        byEmail.put(key(credential.email), user);
        byUid.put(user.getUid(), user);
        return null;
    }

    synchronized FirebaseAuthUserCollisionException changeEmail(FirebaseUser user, String email) {
        FirebaseUser owner = byEmail.get(key(email));
        if (owner != null && owner != user) {
            return emailInUse();
        }
        byEmail.remove(key(user.getEmail()));
        user.setEmail(email);
        byEmail.put(key(email), user);
        return null;
    }

    private static FirebaseAuthUserCollisionException emailInUse() {
        return new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                "The email address is already in use by another account.");
    }

    /** A claim of a JWT's payload, or null. */
    static String claim(String jwt, String name) {
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length < 2) return null;
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(json, StandardCharsets.UTF_8)).optString(name, null);
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.US);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        if (user != currentUser) {
            setUser(user);
        }
        // The task is already complete when it is returned, while a Firebase sign-in completes
        // only after the Firebase servers answer.
        return Tasks.forResult(() -> user);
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
