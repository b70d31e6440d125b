/*
 * Collects one address or the first and last of a range, plus port, user and password, checks
 * them, and builds a list of radios. A background task then adds that list to the store, or for an
 * edit saves the single changed radio. The operation extra sets the title, which fields are open,
 * the background call, the result toast and the local broadcast sent before the screen closes.
 */
package com.e.salah.status.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.e.salah.NumberParser;
import com.e.salah.android.base.BaseActivity;
import com.e.salah.device.Device;
import com.e.salah.device.DeviceList;
import com.e.salah.ip.IpAddress;
import com.e.salah.status.device.ClientList;
import com.e.salah.status.device.StatusFactory;
import com.e.salah.status.device.UbntDevice;
import com.e.salah.ubntstatus.R;

/**
 * Adds radios (one address, or a range in one /24) or edits a stored radio's port, user and
 * password. "Operation" is R.string.add or R.string.edit; "IP" prefills the address, and edit
 * also takes the list "position".
 */
public class DialogAct extends BaseActivity implements View.OnClickListener {
	/**
	 * String resource id, R.string.add or R.string.edit, used both as the title text and as the
	 * mode switch in every later step.
	 */
	private int operation;
	private EditText ipInput, lastIpInput, portInput, userInput, passwordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog);
		operation = getIntent().getIntExtra("Operation", R.string.add);
		ipInput = (EditText) findViewById(R.id.et_ip);
		lastIpInput = (EditText) findViewById(R.id.et_last_ip);
		portInput = (EditText) findViewById(R.id.et_port);
		userInput = (EditText) findViewById(R.id.et_user);
		passwordInput = (EditText) findViewById(R.id.et_password);
		((TextView) findViewById(R.id.tv_dialog_title)).setText(operation);
		findViewById(R.id.btn_ok_dialog).setOnClickListener(this);
		findViewById(R.id.btn_cancel_dialog).setOnClickListener(this);

		String ip = getIntent().getStringExtra("IP");
		if (ip != null)
			ipInput.setText(ip);
		// Edit prefills port, user and password from the stored radio matched by the IP extra and
		// hides the range field, so OK builds exactly one radio.
		if (operation == R.string.edit) {
			// The store matches rows by IP, so the IP of a stored radio stays as it is.
			Device device = StatusFactory.getInstance().findDevice(ip);
			ipInput.setEnabled(false);
			lastIpInput.setVisibility(View.GONE);
			portInput.setText(String.valueOf(device.getPort()));
			userInput.setText(device.getUsername());
			passwordInput.setText(device.getPassword());
		}
	}

	private IpAddress readAddress(EditText input) {
		IpAddress address = new IpAddress();
		address.setAddressWithFallback(input.getText().toString().trim(), "");
		return address;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() != R.id.btn_ok_dialog) {
			finish();
			return;
		}
		IpAddress first = readAddress(ipInput);
		boolean range = lastIpInput.getText().length() > 0;
		IpAddress last = readAddress(lastIpInput);
		// Rejects the input when the first address is invalid, or when a range was typed and its
		// last address is invalid or outside the first's subnet.
		if (!first.isValid() || (range && !(last.isValid() && first.sameSubnet(last)))) {
			Toast.makeText(this, R.string.invalid_ip, Toast.LENGTH_LONG).show();
			return;
		}
		// Empty or non-numeric port text falls back to 22, while " 2222 " is trimmed and gives
		// 2222.
		int port = NumberParser.parseInt(portInput.getText().toString(), 22);
		String user = userInput.getText().toString();
		String password = passwordInput.getText().toString();

		DeviceList devices = new ClientList();
		devices.add(new UbntDevice(first.toString(), port, user, password));
		// The first address was added above; each further non-null stepToward call adds first's
		// current address with the same port and credentials, until it returns null.
		while (range && first.stepToward(last) != null)
			devices.add(new UbntDevice(first.toString(), port, user, password));
		new DeviceTask(devices).execute();
	}

	private class DeviceTask extends AsyncTask<Void, Void, int[]> {
		private final DeviceList devices;

		DeviceTask(DeviceList devices) {
			this.devices = devices;
		}

		@Override
		protected int[] doInBackground(Void... params) {
			if (operation == R.string.add)
				return devices.addDevices();
			Device device = devices.get(0);
			device.editDevice();
			// An edit reports {1, 0} when the radio's state ends at 1 and {0, 1} otherwise, so
			// onPostExecute reads result[0] as the outcome.
			return device.getState() == 1 ? new int[] { 1, 0 } : new int[] { 0, 1 };
		}

		@Override
		protected void onPostExecute(int[] result) {
			Toast.makeText(DialogAct.this, operation == R.string.add ? getString(R.string.added_failed, result[0],
					result[1]) : getString(result[0] == 1 ? R.string.done : R.string.error), Toast.LENGTH_LONG).show();
			// Adds send newDevices; edits send update carrying the list position from the starting
			// intent, or -1 when none was given.
			Intent intent = operation == R.string.add ? new Intent("newDevices")
					: new Intent("update").putExtra("position1", getIntent().getIntExtra("position", -1));
			LocalBroadcastManager.getInstance(DialogAct.this).sendBroadcast(intent);
			finish();
		}
	}
}
