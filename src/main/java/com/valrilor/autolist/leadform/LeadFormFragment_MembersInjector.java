/*
 * Writes the given FirebaseSignInUseCase into the LeadFormFragment field that its submission
 * listener later calls.
 */
package com.valrilor.autolist.leadform;

public abstract class LeadFormFragment_MembersInjector {
  public static void injectFirebaseSignInUseCase(LeadFormFragment instance,
      FirebaseSignInUseCase firebaseSignInUseCase) {
    instance.firebaseSignInUseCase = firebaseSignInUseCase;
  }
}
