package com.valrilor.autolist.utils.mailcheck.stringdistance;

/**
 * Provides an abstract interface for any
 * algorithm to provide an edit distance.
 */
public interface DistanceAlgorithm {

    /**
     * Lower means closer; MailCheck keeps the lowest result within its threshold.
     */
    public float getDistance(final String s1, final String s2);

}
