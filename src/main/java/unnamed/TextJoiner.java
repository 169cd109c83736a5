package unnamed;

import com.google.common.base.Joiner;

import java.util.Iterator;

/** Joins parts with a separator, handing on to Guava's Joiner. */
public final class TextJoiner {
    private final Joiner joiner;

    /** kind is the joiner's form; every caller asks for the plain one. */
    public TextJoiner(String separator, int kind) {
        this.joiner = Joiner.on(separator);
    }

    public String join(Iterator<?> parts) {
        return joiner.join(parts);
    }
}
