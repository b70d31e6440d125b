/* Stand-in for the StartApp SDK's targeting preferences. */
package com.startapp.android.publish;

public class SDKAdPreferences {
	public enum Gender {
		MALE, FEMALE
	}

	private Gender gender;

	public SDKAdPreferences setGender(Gender gender) {
		this.gender = gender;
		return this;
	}
}
