/*
 * Presents a map entry through conversion functions. getKey and getValue pass the stored key and
 * value through their mappers. setValue converts the new value inward with setTransform and stores
 * it, then returns the old stored value converted outward by the value mapper. The getClass calls
 * require entry and keyMapper to be non-null.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MappedEntry implements Map.Entry, MutableEntryMarker
{
    public final Map.Entry entry;
    public final Function1 keyTransform;
    public final Function1 valueTransform;
    public final Function1 setTransform;
    public final Map.Entry entryCopy;
    public final Function1 keyMapper;
    public final Function1 valueMapper;
    
    public MappedEntry(final Map.Entry entry, final Function1 keyMapper, final Function1 valueMapper, final Function1 setTransform) {
        entry.getClass();
        keyMapper.getClass();
        this.entry = entry;
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
        // This is the same object as entry, not a copy, so setValue writes through to the wrapped
        // entry.
        this.entryCopy = entry;
        this.keyTransform = keyMapper;
        this.valueTransform = valueMapper;
        this.setTransform = setTransform;
    }
    
    @Override
    public final Object getKey() {
        return this.keyMapper.invoke(this.entry.getKey());
    }
    
    @Override
    public final Object getValue() {
        return this.valueMapper.invoke(this.entry.getValue());
    }
    
    @Override
    public final Object setValue(final Object o) {
        return this.valueTransform.invoke(this.entryCopy.setValue(this.setTransform.invoke(o)));
    }
}
