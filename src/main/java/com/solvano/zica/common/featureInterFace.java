/*
 * Single-method callback taking one boolean; VirtualActivity implements it with an empty body.
 */
package com.solvano.zica.common;

public interface featureInterFace {

	public void IsFeatureClicked(boolean IS);
}
