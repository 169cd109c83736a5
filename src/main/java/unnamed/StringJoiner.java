package unnamed;

/** A joined part as text: a CharSequence as it is, anything else through toString. */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static CharSequence toCharSequence(Object part) {
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
