// Stand-in for Firebase Auth's AuthCredential, which no registry serves: a provider with the email and
// password, or the Google ID token, that signs in.
package com.google.firebase.auth;

public abstract class AuthCredential {
    private final String provider;
    final String email;
    final String secret;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }

    public String getProvider() {
        return provider;
    }
}
