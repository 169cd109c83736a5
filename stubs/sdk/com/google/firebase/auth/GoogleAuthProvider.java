// Stand-in for Firebase Auth's GoogleAuthProvider, which no registry serves.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is ignored, though Firebase can sign in with it when the ID token is
        // null.
        return new GoogleAuthCredential(idToken);
    }
}
