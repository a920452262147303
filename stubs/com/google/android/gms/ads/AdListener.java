/*
 * Stand-in for Google Play services' ad listener (no registry here serves play-services-ads).
 * Nothing calls it, since the stand-in ads never load.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
