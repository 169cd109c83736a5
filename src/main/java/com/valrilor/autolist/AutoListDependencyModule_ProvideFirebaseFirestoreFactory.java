/*
 * Supplies FirebaseFirestore by calling the module's provideFirebaseFirestore, which takes no
 * inputs; a null return throws through Preconditions.checkNotNull instead of being injected.
 */
package com.valrilor.autolist;

import com.google.firebase.firestore.FirebaseFirestore;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideFirebaseFirestoreFactory implements Provider {

    private final AutoListDependencyModule module;

    private AutoListDependencyModule_ProvideFirebaseFirestoreFactory(AutoListDependencyModule module) {
        this.module = module;
    }

    public static AutoListDependencyModule_ProvideFirebaseFirestoreFactory create(AutoListDependencyModule module) {
        return new AutoListDependencyModule_ProvideFirebaseFirestoreFactory(module);
    }

    public static FirebaseFirestore provideFirebaseFirestore(AutoListDependencyModule module) {
        FirebaseFirestore firestore = module.provideFirebaseFirestore();
        Preconditions.checkNotNull(firestore);
        return firestore;
    }

    @Override
    public FirebaseFirestore get() {
        // Every call goes back to the module, since this factory holds only the module and no
        // cached instance.
        return provideFirebaseFirestore(this.module);
    }
}
