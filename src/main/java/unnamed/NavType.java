/*
 * Defines the base for typed values stored in an Android Bundle: each subclass reads a value with
 * get, writes it with put, parses it from a string and gives a name. Sixteen shared instances are
 * created once, in the static block, from two subclasses, each given a kind number and a flag
 * saying whether null is allowed. Callers use the constants instead of creating new instances, and
 * toString reports the subclass's name.
 */
package unnamed;

import android.os.Bundle;

public abstract class NavType {
    public static final BasicNavType BASIC_KIND_2;
    public static final BasicNavType BASIC_KIND_4;
    public static final ExtendedNavType EXTENDED_KIND_4;
    public static final ExtendedNavType EXTENDED_KIND_5;
    public static final BasicNavType BASIC_KIND_3;
    public static final ExtendedNavType EXTENDED_KIND_6;
    public static final ExtendedNavType EXTENDED_KIND_7;
    public static final BasicNavType BASIC_KIND_1;
    public static final ExtendedNavType EXTENDED_KIND_2;
    public static final ExtendedNavType EXTENDED_KIND_3;
    public static final BasicNavType BASIC_KIND_0;
    public static final ExtendedNavType EXTENDED_KIND_0;
    public static final ExtendedNavType EXTENDED_KIND_1;
    public static final BasicNavType BASIC_KIND_5;
    public static final ExtendedNavType EXTENDED_KIND_8;
    public static final ExtendedNavType EXTENDED_KIND_9;
    /**
     * True when this type accepts null; set once in the constructor.
     */
    public final boolean isNullableAllowed;
    
    static {
        // Each BasicNavType here passes false except kind 5, and every ExtendedNavType passes
        // true.
        BASIC_KIND_2 = new BasicNavType(2, false);
        BASIC_KIND_4 = new BasicNavType(4, false);
        EXTENDED_KIND_4 = new ExtendedNavType(4, true);
        EXTENDED_KIND_5 = new ExtendedNavType(5, true);
        BASIC_KIND_3 = new BasicNavType(3, false);
        EXTENDED_KIND_6 = new ExtendedNavType(6, true);
        EXTENDED_KIND_7 = new ExtendedNavType(7, true);
        BASIC_KIND_1 = new BasicNavType(1, false);
        EXTENDED_KIND_2 = new ExtendedNavType(2, true);
        EXTENDED_KIND_3 = new ExtendedNavType(3, true);
        BASIC_KIND_0 = new BasicNavType(0, false);
        EXTENDED_KIND_0 = new ExtendedNavType(0, true);
        EXTENDED_KIND_1 = new ExtendedNavType(1, true);
        BASIC_KIND_5 = new BasicNavType(5, true);
        EXTENDED_KIND_8 = new ExtendedNavType(8, true);
        EXTENDED_KIND_9 = new ExtendedNavType(9, true);
    }
    
    public NavType(final boolean isNullableAllowed) {
        this.isNullableAllowed = isNullableAllowed;
    }
    
    public abstract Object get(final String p0, final Bundle p1);
    
    public abstract String getName();
    
    /**
     * By default the previous value is ignored and the string is parsed on its own.
     */
    public Object parseValue(final Object previousValue, final String s) {
        return this.parseValue(s);
    }
    
    public abstract Object parseValue(final String p0);
    
    public abstract void put(final Bundle p0, final String p1, final Object p2);
    
    /**
     * Uses String.valueOf, so a null value becomes the string "null".
     */
    public String serializeAsValue(final Object t) {
        return String.valueOf(t);
    }

    @Override
    public final String toString() {
        return this.getName();
    }
}
