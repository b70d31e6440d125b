/*
 * Holds an IPv4 address both as dotted text and as four parsed octets. Text is accepted only if it
 * fully matches a strict dotted-quad pattern; otherwise the fallback text is stored. increment,
 * decrement and stepToward change only the last octet and rebuild the text through setAddress, so
 * both forms move together.
 */
package com.e.salah.ip;

import com.e.salah.NumberParser;

public class IpAddress {
	private int octets[] = new int[4];
	private String address = "192.168.1.1";
	/**
	 * Matches one octet from 0 to 255: 250-255, then 200-249, then one to three digits up to 199,
	 * so 256 fails while 07 passes.
	 */
	private final String octetPattern = "(25[0-5]|2[0-4]\\d|1?\\d{1,2})";
	private final String ipPattern = octetPattern + "\\." + octetPattern + "\\."
			+ octetPattern + "\\." + octetPattern;

	public IpAddress() {
		setAddress(address);
	}

	public IpAddress(String address) {
		setAddress(address);
	}

	public void setAddress(String address) {
		setAddressWithFallback(address, "192.168.1.1");
	}

	public void setAddressWithFallback(String address, String fallback) {
		// In the fallback branch the octets array is left as it was.
		if (address.matches(ipPattern)) {
			String octets[] = address.split("\\.");
			for (int i = 0; i < 4; i++)
				this.octets[i] = NumberParser.parseInt(octets[i]);
			this.address = address;
		} else
			this.address = fallback;
	}

	@Override
	public String toString() {
		return address;
	}

	public boolean isValid() {
		return address.matches(ipPattern);
	}

	public IpAddress increment() {
		if (octets[3] < 255)
			setAddress(octets[0] + "." + octets[1] + "." + octets[2] + "."
					+ (octets[3] + 1));
		return this;
	}

	public IpAddress decrement() {
		if (octets[3] > 0)
			setAddress(octets[0] + "." + octets[1] + "." + octets[2] + "."
					+ (octets[3] - 1));
		return this;
	}

	/**
	 * Returns the internal array itself, which sameSubnet and stepToward read.
	 */
	public int[] getOctets() {
		return octets;
	}

	public IpAddress stepToward(IpAddress ip) {
		if (octets[3] < ip.getOctets()[3])
			return increment();
		else if (octets[3] > ip.getOctets()[3])
			return decrement();
		// Null means both last octets are equal.
		return null;
	}

	public boolean sameSubnet(IpAddress ip) {
		int[] octets = ip.getOctets();
		return this.octets[0] == octets[0] && this.octets[1] == octets[1]
				&& this.octets[2] == octets[2];
	}
}
