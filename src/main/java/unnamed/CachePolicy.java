/*
 * Declares a Glide caching policy whose subclasses decide whether source data and resources are
 * cacheable, whether a DataSource counts as cached, and whether to cache given a flag, a source
 * and an EncodeStrategy. Four shared CachePolicyOption constants carry codes 0 to 3.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class CachePolicy {
    public static final CachePolicyOption FIRST_STRATEGY = new CachePolicyOption(0);
    public static final CachePolicyOption SECOND_STRATEGY = new CachePolicyOption(1);
    public static final CachePolicyOption THIRD_STRATEGY = new CachePolicyOption(2);
    public static final CachePolicyOption FOURTH_STRATEGY = new CachePolicyOption(3);

    public abstract boolean isSourceCacheable();

    public abstract boolean isResourceCacheable();

    public abstract boolean isDataSourceCached(DataSource dataSource);

    public abstract boolean shouldCache(boolean flag, DataSource dataSource, EncodeStrategy encodeStrategy);
}
