package com.valrilor.autolist.utils.mailcheck.stringdistance;

/**
 * A simple distance algorithm, suitable for getting a distance between
 * two Strings.
 */
public class Sift3 implements DistanceAlgorithm {

    private int maxOffset;

    /**
     * maxOffset bounds how far ahead a mismatch looks for realignment.
     */
    public Sift3(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    /**
     * Returns the distance between one string and another. It is not
     * symmetrical, so you should pass in two Strings in the same order
     * consistently.
     */
    @Override
    public float getDistance(final String s1,
                             final String s2) {

        // With one side empty the distance is the other string's length; both empty gives 0.
        if(isNullOrEmpty(s1)) {
            if (isNullOrEmpty(s2)) {
                return 0;
            } else {
                return s2.length();
            }
        } else if(isNullOrEmpty(s2)) {
            return s1.length();
        }

        int c = 0;
        int offset1 = 0;
        int offset2 = 0;
        int lcs = 0;

        // After a mismatch, the offsets shift one string against the other so later characters can
        // still count as common.
        while (((c + offset1) < s1.length()) && ((c + offset2) < s2.length())) {
            if (s1.charAt(c + offset1) == s2.charAt(c + offset2)) {
                lcs++;
            } else {
                // The offsets reset on each mismatch; if nothing matches within maxOffset, both
                // stay at zero.
                offset1 = 0;
                offset2 = 0;
                for (int i = 0; i < maxOffset; i++) {
                    if ((c + i < s1.length()) && (s1.charAt(c + i) == s2.charAt(c))) {
                        offset1 = i;
                        break;
                    }
                    if ((c + i < s2.length()) && (s1.charAt(c) == s2.charAt(c + i))) {
                        offset2 = i;
                        break;
                    }
                }
            }
            c++;
        }

        // Average length minus common characters, e.g. "abc" vs "abd": (3+3)/2 - 2 = 1.
        return (s1.length() + s2.length()) / 2.0F - lcs;


    }

    private boolean isNullOrEmpty(final String s) {
        return s==null || s.length()==0;
    }

}
