/* Stand-in for the RevMob SDK's gender targeting values. */
package com.revmob;

public enum RevMobUserGender {
	MALE, FEMALE, UNDEFINED
}
