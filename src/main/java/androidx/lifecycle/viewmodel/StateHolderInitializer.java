/*
 * Supplies the state holder for one provider, serving as the initializer of its lazy field. When
 * the provider has a store, the holder kept there under the provider's key is reused, or created
 * and stored on first use, so every provider over that store shares one holder.
 */
package androidx.lifecycle.viewmodel;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public final class StateHolderInitializer implements Function0 {
    public final ViewModelStoreProvider provider;

    public StateHolderInitializer(ViewModelStoreProvider viewModelStoreProvider) {
        this.provider = viewModelStoreProvider;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreProvider viewModelStoreProvider = this.provider;
        ViewModelStore viewModelStore = viewModelStoreProvider.viewModelStore;
        // With a null store the holder is created fresh and kept nowhere, so it lives only as long
        // as the provider's lazy value.
        if (viewModelStore != null) {
            String str = viewModelStoreProvider.key;
            ViewModel storableVal = viewModelStore.get(str);
            if (storableVal == null) {
                storableVal = new ViewModelStoreProvider$StateHolder();
                viewModelStore.put(str, storableVal);
            }
            // If something other than a state holder is stored under this key, this cast throws
            // ClassCastException.
            return (ViewModelStoreProvider$StateHolder) storableVal;
        }
        return new ViewModelStoreProvider$StateHolder();
    }
}
