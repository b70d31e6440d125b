/* Stand-in for the StartApp SDK's splash settings. */
package com.startapp.android.publish.splash;

public class SplashConfig {
	private int logo;

	public SplashConfig setLogo(int logo) {
		this.logo = logo;
		return this;
	}
}
