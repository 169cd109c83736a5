/*
 * Supplies the built-in settings for the mail-check suggester: known domains, known top-level
 * domains, a Sift3 distance measure and a cut-off of 2. Both lists are fixed-size Arrays.asList
 * views shared by every caller, so adding to or removing from a returned collection throws.
 */
package com.valrilor.autolist.utils.mailcheck.config;

import com.valrilor.autolist.utils.mailcheck.stringdistance.DistanceAlgorithm;
import com.valrilor.autolist.utils.mailcheck.stringdistance.Sift3;

import java.util.Arrays;
import java.util.Collection;

/** Common mail domains and top-level domains; suggestions within a distance of 2 (Sift3). */
public class DefaultConfiguration implements Configuration {
    private static final Collection<String> DOMAINS = Arrays.asList(
            "gmail.com", "yahoo.com", "hotmail.com", "aol.com", "outlook.com", "icloud.com",
            "msn.com", "live.com", "comcast.net", "att.net", "verizon.net", "sbcglobal.net",
            "me.com", "mac.com", "ymail.com", "rocketmail.com", "bellsouth.net", "charter.net",
            "cox.net", "earthlink.net", "juno.com", "mail.com", "protonmail.com", "gmx.com");
    /**
     * Includes the two-part "co.uk", so entries are not limited to single labels.
     */
    private static final Collection<String> TOP_LEVEL_DOMAINS = Arrays.asList(
            "com", "net", "org", "edu", "gov", "mil", "us", "info", "biz", "co", "io", "me",
            "co.uk", "ca", "mx");

    @Override
    public Collection<String> getTopLevelDomains() {
        return TOP_LEVEL_DOMAINS;
    }

    @Override
    public Collection<String> getDomains() {
        return DOMAINS;
    }

    @Override
    public DistanceAlgorithm getDistanceAlgorithm() {
        // A new Sift3 is built on every call, so callers never share an instance.
        return new Sift3(5);
    }

    @Override
    public int getThreshold() {
        return 2;
    }
}
