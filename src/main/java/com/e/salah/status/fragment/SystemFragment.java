/*
 * Edits general device settings (host name, IP address, coordinates and time zone) stored in
 * ConfigurationAct.deviceControl. loadSettings fills the fields from stored values, and a
 * "settings" local broadcast runs it again. The location button opens MapAct, and its OK result
 * fills in the coordinates. refresh writes the fields back, and the IP is written only when
 * "ip.property" holds the name of the key to write it under.
 */
package com.e.salah.status.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.e.salah.status.activity.ConfigurationAct;
import com.e.salah.status.activity.MapAct;
import com.e.salah.ubntstatus.R;

/**
 * System fragment in setting activity
 */
public class SystemFragment extends ConfigFragment implements View.OnClickListener {
    private EditText deviceNameEdit;
    private EditText deviceIpEdit;
    private EditText longitudeEdit;
    private EditText latitudeEdit;
    private Spinner timeZoneSpinner;
    /**
     * Filled by loadSettings from the time_zone_value resource array; refresh indexes it by
     * spinner position, so loadSettings must run first and the spinner's items must line up with
     * this array.
     */
    private String[] timeZoneValues;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a non-null root attaches the layout to container and returns it, so the
        // container is emptied first.
        container.removeAllViews();
        View rootView = inflater.inflate(R.layout.fragment_system, container);

        deviceNameEdit = ((EditText) rootView.findViewById(R.id.et_device_name));
        deviceIpEdit = ((EditText) rootView.findViewById(R.id.et_device_ip));
        longitudeEdit = ((EditText) rootView.findViewById(R.id.et_longitude));
        latitudeEdit = ((EditText) rootView.findViewById(R.id.et_latitude));
        timeZoneSpinner = ((Spinner) rootView.findViewById(R.id.sp_time_zone));
        ((ImageButton) rootView.findViewById(R.id.btn_location)).setOnClickListener(this);

        // The fields must be found before loadSettings can fill them.
        loadSettings();
        registerSettingsReceiver();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * register local receiver to receive broadcast refresh systemFragment
     */
    private void registerSettingsReceiver() {
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(
                        settingsReceiver,
                        new IntentFilter("settings")
                );
    }

    private BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadSettings();
        }
    };

    @Override
    public void onDestroyView() {
        // Matches the registration in onCreateView so the receiver stops calling loadSettings once
        // the views are gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(settingsReceiver);
        super.onDestroyView();
    }

    /**
     * load settings
     */
    private void loadSettings() {
        final String DEFAULT_VALUE = "";
        // An unset host name falls back to a fixed default text.
        deviceNameEdit.setText(ConfigurationAct.deviceControl.getSettingValue("resolv.host.1.name", "UBNT"));
        // Without "ip.property" the IP box is disabled and left empty, and refresh then skips
        // saving it.
        if (ConfigurationAct.deviceControl.getSettingValue("ip.property", null) == null) {
            deviceIpEdit.setEnabled(false);
        } else {
            deviceIpEdit.setText(ConfigurationAct.deviceControl.getIpAddress());
        }
        // Missing coordinates show as empty text.
        longitudeEdit.setText(ConfigurationAct.deviceControl.getSettingValue("system.longitude", DEFAULT_VALUE));
        latitudeEdit.setText(ConfigurationAct.deviceControl.getSettingValue("system.latitude", DEFAULT_VALUE));

        String timeZone = ConfigurationAct.deviceControl.getSettingValue("system.timezone", "GMT");
        // The array is loaded again on every call so refresh always has it.
        timeZoneValues = activity.getResources().getStringArray(R.array.time_zone_value);
        int temp = 0;
        for (int i = 0; i < timeZoneValues.length; i++) {
            // Whitespace is removed from each entry and the stored zone before comparing, ignoring
            // case. If nothing matches, the first entry is selected, and if several match, the last
            // one wins.
            if (timeZoneValues[i].replaceAll("\\s*", "").equalsIgnoreCase(timeZone.replaceAll("\\s*", ""))) {
                temp = i;
            }
        }

        timeZoneSpinner.setSelection(temp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                // The result comes back through onActivityResult.
                startActivityForResult(new Intent(activity, MapAct.class).putExtra("RequestCode", 1), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onActivityResult does not check requestCode, so any OK result is read as coordinates,
        // and a missing extra shows as 0.0; string concatenation turns a float such as 12.5f into
        // "12.5".
        if (resultCode == Activity.RESULT_OK) {
            longitudeEdit.setText("" + data.getFloatExtra("longitude", 0));
            latitudeEdit.setText("" + data.getFloatExtra("latitude", 0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refresh() {
        // The host name is saved exactly as typed.
        ConfigurationAct.deviceControl.setSettingValue("resolv.host.1.name", deviceNameEdit.getText().toString());

        // The value of "ip.property" is used as a key name, so the typed IP is saved under
        // whatever key it holds.
        String temp = ConfigurationAct.deviceControl.getSettingValue("ip.property", null);
        if (temp != null) {
            ConfigurationAct.deviceControl.setSettingValue(temp, deviceIpEdit.getText().toString());
        }
        // The coordinates are saved as raw text, with no number check.
        ConfigurationAct.deviceControl.setSettingValue("system.longitude", longitudeEdit.getText().toString());
        ConfigurationAct.deviceControl.setSettingValue("system.latitude", latitudeEdit.getText().toString());
        // The raw array entry is stored; loading ignores its spaces.
        ConfigurationAct.deviceControl.setSettingValue("system.timezone", timeZoneValues[timeZoneSpinner.getSelectedItemPosition()]);
    }
}
