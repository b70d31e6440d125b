/*
 * Pairs a key and a value as two public mutable strings, shown by StatusAdapter as a row's title
 * and data.
 */
package com.e.salah.ip;

public class KeyValue {
	public String key, value;

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
