/*
 * Stand-in for Google Play services' ad request (no registry here serves play-services-ads).
 * It carries nothing, since the stand-in ads never load.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
