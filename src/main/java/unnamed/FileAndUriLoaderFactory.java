/*
 * Builds a combined loader for one data class. It asks the registry for a File-based loader and a
 * Uri-based loader that produce that class, then hands both, with the context, to FileOrUriLoader.
 * Each build call asks the registry again.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public final class FileAndUriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class dataClass;

    public FileAndUriLoaderFactory(Context context, Class cls) {
        this.context = context;
        this.dataClass = cls;
    }

    @Override // unnamed.LoaderFactory
    public final ResourceLoader build(LoaderRegistry registry) {
        Class cls = this.dataClass;
        ResourceLoader fileLoader = registry.build(File.class, cls);
        ResourceLoader uriLoader = registry.build(Uri.class, cls);
        return new FileOrUriLoader(this.context, fileLoader, uriLoader, cls);
    }
}
