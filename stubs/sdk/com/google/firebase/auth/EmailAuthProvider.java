// Stand-in for Firebase Auth's EmailAuthProvider, which no registry serves.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential("password", email, password) {};
    }
}
