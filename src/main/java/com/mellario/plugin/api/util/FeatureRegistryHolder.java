/*
 * Holds the one process-wide FeatureRegistry that every component shares.
 */
package com.mellario.plugin.api.util;

public class FeatureRegistryHolder {
	private static final FeatureRegistry registry = new FeatureRegistry();

	public static FeatureRegistry getFeatureRegisry() {
		return registry;
	}
}
