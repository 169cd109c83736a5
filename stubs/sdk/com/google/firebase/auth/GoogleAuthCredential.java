// Stand-in for Firebase Auth's GoogleAuthCredential, which no registry serves.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    GoogleAuthCredential() {
        super("google.com");
    }
}
