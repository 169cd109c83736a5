// Stand-in for Firebase Auth's UserInfo, which no registry serves.
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();
    String getProviderId();
    String getEmail();
    /** The stand-in keeps no names or phone numbers. */
    default String getDisplayName() { return null; }
    default String getPhoneNumber() { return null; }
}
