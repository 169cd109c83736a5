/*
 * Base module whose registerComponents hook does nothing unless overridden.
 */
package unnamed;

import android.content.Context;

public abstract class GlideComponentsModule {
    public void registerComponents(Context context, com.bumptech.glide.a glide, ComponentRegistry registry) {
    }
}
