/*
 * Adapts an OkHttp Headers object to the MultiValueMap interface. Lookups go straight to Headers.
 * entries builds a fresh case-insensitive map of each name to all of its values on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

public final class HeadersMultimap implements MultiValueMap {
    public final Headers headers;

    @Override
    public final boolean isMutable() {
        // Reports mutable even though every method here only reads the wrapped Headers.
        return true;
    }

    public HeadersMultimap(Headers headers) {
        this.headers = headers;
    }

    @Override
    public final List<String> values(String key) {
        // An absent header gives an empty list, which is turned into null so callers test for null
        // instead of emptiness.
        List<String> values = this.headers.values(key);
        if (values.isEmpty()) {
            return null;
        }
        return values;
    }

    @Override
    public final boolean hasAcceptEncoding() {
        return this.headers.get("Accept-Encoding") != null;
    }

    @Override
    public final Set entries() {
        Comparator comparator = String.CASE_INSENSITIVE_ORDER;
        // Names are lower-cased with Locale.US, which avoids locale-specific case rules, and then
        // grouped in a case-insensitive TreeMap. Values keep header order within a name. Example:
        // "Set-Cookie: a" and "set-cookie: b" become "set-cookie" → [a, b].
        TreeMap map = new TreeMap(comparator);
        Headers headers = this.headers;
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = _HeadersCommonKt.commonName(headers, i);
            String key = name.toLowerCase(Locale.US);
            List list = (List) map.get(key);
            if (list == null) {
                list = new ArrayList(2);
                map.put(key, list);
            }
            list.add(_HeadersCommonKt.commonValue(headers, i));
        }
        return map.entrySet();
    }

    @Override
    public final String get(String key) {
        // Returns the first value for the name, or null when the header is absent.
        List<String> values = values(key);
        return values != null ? (String) CollectionsKt.firstOrNull(values) : null;
    }

    @Override
    public final boolean isEmpty() {
        return this.headers.size() == 0;
    }
}
