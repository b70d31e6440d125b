/*
 * Plain holder for a name, an address and an on/off flag, each readable and settable, with no
 * behaviour of its own.
 */
package com.e.salah.status.profile;

/**
 * A named address that can be switched on and off.
 */
public class Profile {
	private String name;
	private String address;
	private boolean enabled;

	public Profile(String name, String address, boolean enabled) {
		this.name = name;
		this.address = address;
		this.enabled = enabled;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
