// Stand-in for Firebase Auth's GoogleAuthCredential, which no registry serves: the account is the one
// whose email the Google ID token (a JWT) names.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    GoogleAuthCredential(String idToken) {
        super("google.com", FirebaseAuth.claim(idToken, "email"), idToken);
    }
}
