// Stand-in for Firebase Auth's AuthCredential, which no registry serves: a provider name and nothing that signs in.
package com.google.firebase.auth;

public abstract class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}
