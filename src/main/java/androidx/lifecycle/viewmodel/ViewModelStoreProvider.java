/*
 * Hands out a ViewModelStore per owner object through one shared state holder. Both public lookups
 * reach the holder through getStateHolder, which triggers its lazy creation on first call.
 */
package androidx.lifecycle.viewmodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

import unnamed.Defaults;
import unnamed.Encoders;
import kotlin.Lazy;
import unnamed.ViewLookup;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider {
    public final String key;
    public final ViewModelStore viewModelStore;
    /**
     * The initializer is built before the constructor body runs, but it reads the store and key
     * only on the first getValue call, after both fields are set; Kotlin's default lazy runs it at
     * most once.
     */
    public final Lazy stateHolder = kotlin.LazyKt.lazy(new StateHolderInitializer(this));

    public ViewModelStoreProvider(ViewModelStore store) {
        Map values = kotlin.collections.b.c();
        Pair[] pairArr = new Pair[0];
        // When the map is empty the zero-length array is passed to the check unchanged.
        if (!values.isEmpty()) {
            ArrayList list = new ArrayList(values.size());
            Iterator it = values.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Encoders.add((String) entry.getKey(), entry.getValue(), list);
            }
            pairArr = (Pair[]) list.toArray(new Pair[0]);
        }
        ViewLookup.check(Arrays.copyOf(pairArr, pairArr.length));

        Defaults.INSTANCE.getClass();
        this.viewModelStore = store;
        // The key is fixed, so every provider over the same store finds the same holder entry.
        this.key = "androidx.navigation.NavControllerViewModel";
    }

    public final void clearKey(String key) {
        getStateHolder().clearKey(key);
    }

    public final ViewModelStore getViewModelStore(Object owner) {
        return getStateHolder().getOrCreate(owner).viewModelStore;
    }

    public final ViewModelStoreProvider$StateHolder getStateHolder() {
        return (ViewModelStoreProvider$StateHolder) this.stateHolder.getValue();
    }
}
