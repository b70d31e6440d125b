/* Stand-in for the RevMob SDK's ad listener (the ad network can't be had here): every callback does nothing unless overridden. */
package com.revmob;

public abstract class RevMobAdsListener {
	public void onRevMobSessionIsStarted() {}
	public void onRevMobSessionNotStarted(String message) {}
	public void onRevMobAdReceived() {}
	public void onRevMobAdNotReceived(String message) {}
	public void onRevMobAdDismissed() {}
	public void onRevMobRewardedVideoLoaded() {}
	public void onRevMobRewardedVideoCompleted() {}
}
