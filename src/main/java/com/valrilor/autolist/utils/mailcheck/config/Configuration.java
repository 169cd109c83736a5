/*
 * Supplies MailCheck's candidate domains and top-level domains, its distance algorithm, and the
 * largest accepted distance.
 */
package com.valrilor.autolist.utils.mailcheck.config;

import com.valrilor.autolist.utils.mailcheck.stringdistance.DistanceAlgorithm;

import java.util.Collection;

public interface Configuration {
  Collection<String> getTopLevelDomains();
  Collection<String> getDomains();
  DistanceAlgorithm getDistanceAlgorithm();
  int getThreshold();
}
