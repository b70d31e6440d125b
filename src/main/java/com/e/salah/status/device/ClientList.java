package com.e.salah.status.device;

import com.e.salah.device.DeviceList;
import com.e.salah.device.DeviceStore;

/**
 * A list of radios kept in the device store.
 */
public class ClientList extends DeviceList {

	public ClientList() {
		super();
	}

	/**
	 * The stored radios, ordered by sortKey: -1 stored order, 0..3 a column of DeviceStore.
	 */
	public ClientList(int sortKey) {
		super(sortKey);
	}

	@Override
	protected DeviceStore getStore() {
		// Every ClientList, whichever constructor made it, reads and writes the one StatusFactory
		// instance.
		return StatusFactory.getInstance();
	}
}
