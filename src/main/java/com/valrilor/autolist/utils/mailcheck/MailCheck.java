package com.valrilor.autolist.utils.mailcheck;

import com.valrilor.autolist.utils.mailcheck.config.Configuration;
import com.valrilor.autolist.utils.mailcheck.stringdistance.DistanceAlgorithm;

import java.util.Collection;

/**
 * This is the class responsible for checking what the
 * best alternative an email address is. It will inspect
 * the whole email, email domain and email top level
 * domain to come up with a suggestion.
 */
public class MailCheck {
    private Configuration configuration;

    /**
     * Configure MailCheck with a {@see Configuration}
     *
     * @param configuration See {@see Configuration}
     */
    public MailCheck(final Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * @param addressString The email address as a String
     * @return Either a suggested EmailAddress object or null if none
     */
    public EmailAddress suggest(final String addressString) {
        final EmailAddress address = new EmailAddress(addressString);
        // Null also comes back when the address is already on the closest domain or nothing falls
        // within the threshold.
        if (!address.isValid()) {
            return null;
        }

        String closestDomain =
                findClosestString(
                        address.getDomain(),
                        configuration.getDomains(),
                        configuration.getDistanceAlgorithm(),
                        configuration.getThreshold());


        // A close enough domain wins; the TLD is tried only when no known domain is within the
        // threshold.
        if (closestDomain!=null) {
            // An address already on the closest domain needs no suggestion.
            if (!address.hasDomain(closestDomain)) {
                return address.emailAddressWithDifferentDomain(closestDomain);
            }
        } else {
            //Check if a valid TLD
            String closestTopLevelDomain = findClosestString(
                    address.getTLD(),
                    configuration.getTopLevelDomains(),
                    configuration.getDistanceAlgorithm(),
                    configuration.getThreshold()
            );

            if (address.getDomain()!=null && closestTopLevelDomain!=null && !closestTopLevelDomain.equals(address.getTLD())) {
                String domainString = address.getDomain();
                // lastIndexOf targets the final occurrence: with domain "mail.cmo" and closest TLD
                // "com", offset 5 gives "mail.com".
                int offset = domainString.lastIndexOf(address.getTLD());
                domainString = domainString.substring(0, offset) + closestTopLevelDomain;
                return address.emailAddressWithDifferentDomain(domainString);
            }

        }
        return null;
    }

    protected String findClosestString(final String searchString,
                                       final Collection<String> list,
                                       final DistanceAlgorithm algorithm,
                                       final int threshold) {
        // A null or empty search string, or a null or empty list, yields no match.
        if (searchString==null || searchString.length()==0 || list==null || list.isEmpty()) {
            return null;
        }
        String matchedString = null;
        // Starting at 99 means distances of 99 or more can never match.
        float shortestDistance = 99;
        for(String testString : list) {
            // An exact match found on an earlier pass ends the search.
            if (searchString.equals(matchedString)) {
                return searchString;
            }
            final float testDistance = algorithm.getDistance(searchString, testString);
            // The strict comparison keeps the earlier entry on ties.
            if(testDistance < shortestDistance) {
                shortestDistance = testDistance;
                matchedString = testString;
            }
        }
        // The threshold is inclusive, so a distance equal to it still matches.
        if ((shortestDistance <= threshold) && (matchedString!=null)) {
            return matchedString;
        } else{
            return null;
        }
    }

}
