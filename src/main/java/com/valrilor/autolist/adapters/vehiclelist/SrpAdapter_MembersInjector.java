/*
 * Gives an SrpAdapter its FeatureFlagsManager by writing the field directly, so that field must be
 * visible to this package.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import com.valrilor.autolist.utils.FeatureFlagsManager;

public
abstract class SrpAdapter_MembersInjector {
	public static void injectFeatureFlagsManager(SrpAdapter instance,
	                                             FeatureFlagsManager featureFlagsManager) {
		instance.featureFlagsManager = featureFlagsManager;
	}
}
