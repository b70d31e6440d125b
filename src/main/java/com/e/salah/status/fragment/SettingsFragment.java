/*
 * Lists every device setting as a key and value, lets the user edit values in a dialog, and writes
 * edited ones back when refresh() is called. loadEntries builds the list from
 * ConfigurationAct.deviceControl and runs at view creation and on each local "settings" broadcast.
 * Edits stay local, tracked by index in changedIndexes, until refresh() sends them.
 */
package com.e.salah.status.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;

import com.e.salah.android.base.ActionDialog;
import com.e.salah.ip.KeyValue;
import com.e.salah.status.activity.ConfigurationAct;
import com.e.salah.status.adapter.StatusAdapter;
import com.e.salah.ubntstatus.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SettingsFragment extends ConfigFragment implements OnItemClickListener{
	private ListView listView;
	private ArrayList<KeyValue> entries;
	/**
	 * Indexes into entries edited since the last load; an entry edited twice appears twice.
	 */
	private ArrayList<Integer> changedIndexes = new ArrayList<Integer>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		container.removeAllViews();
		final View view = inflater.inflate(R.layout.fragment_all_system, container);
		listView = (ListView) view.findViewById(R.id.lv_all_system);
		listView.setOnItemClickListener(this);
		loadEntries();
		// The receiver is registered while the view exists; a "settings" broadcast reloads the list.
		registerReceiver();
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	private void registerReceiver(){
		LocalBroadcastManager.getInstance(activity).registerReceiver(settingsReceiver, new IntentFilter("settings"));
	}

	/**
	 * Reloading on broadcast replaces entries and drops edits that refresh() has not yet sent.
	 */
	private BroadcastReceiver settingsReceiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
            	loadEntries();
            }
        };

	@Override
	public void onDestroyView() {
		// Pairs with the registration in onCreateView, so each view holds one registration.
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(settingsReceiver);
		super.onDestroyView();
	}
	
	private void loadEntries(){
		// Keys come from the settings text: on each line everything from the first "=" onward is
		// cut, then the text is split into lines, so "a.b=1\nc=2" yields "a.b" and "c". Values are
		// then looked up per key, with "" as default.
		String[] allSystem = ConfigurationAct.deviceControl.getSettingsJson().trim().replaceAll("=.*", "").split("\n");
		entries = new ArrayList<KeyValue>();
		// Edits recorded against the replaced list no longer apply.
		changedIndexes.clear();
		int length = allSystem.length;
		if(length > 0){
			for (int i = 0; i < length; i++){
				String key = allSystem[i].trim();
				String value = ConfigurationAct.deviceControl.getSettingValue(key, "");
				entries.add(new KeyValue(key, value));
			}
		}
		// The first load sets the adapter; later loads swap items into the existing one.
		if(listView.getCount() == 0)
			listView.setAdapter(new StatusAdapter(activity, R.layout.item_list_details, (entries)));
		else{
			((StatusAdapter)listView.getAdapter()).setItems(entries);
			((StatusAdapter)listView.getAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		editEntry(position);
	}

	/**
	 * Only the first field of the shared dialog layout stays visible, prefilled with the current
	 * value. OK stores the new text in the entry and records its index; nothing is written through
	 * deviceControl here.
	 */
	private void editEntry(final int index) {
		final KeyValue entry = entries.get(index);
		ActionDialog dialog = new ActionDialog(activity, R.layout.dialog_with_2edittext_1checkbox, R.id.tv_dialog_title,
				R.id.tv_msg_dialog, R.id.btn_ok_dialog, R.id.btn_cancel_dialog)
		.setTitleText(entry.key);
		final EditText valueInput = (EditText)dialog.findViewById(R.id.et1_dialog);
		valueInput.setText(entry.value);
		dialog.findViewById(R.id.tv1_dialog).setVisibility(View.GONE);
		dialog.findViewById(R.id.tv2_dialog).setVisibility(View.GONE);
		dialog.findViewById(R.id.et2_dialog).setVisibility(View.GONE);
		dialog.findViewById(R.id.cb1_dialog).setVisibility(View.GONE);
		dialog.setPositiveAction(new Callable<Void>() {
			@Override
			public Void call() {
				entries.get(index).value = valueInput.getText() + "";
				changedIndexes.add(index);
				return null;
			}
		})
		.show();
	}

	@Override
	public void refresh() {
		// Indexes refer to the current entries list; a reload clears them.
		if(changedIndexes.size() > 0){
			for(int i = 0; i < changedIndexes.size(); i++){
				// changedIndexes is not cleared here, so a later refresh writes the same entries
				// again until a reload clears them.
				KeyValue entry = entries.get(changedIndexes.get(i)); 
				ConfigurationAct.deviceControl.setSettingValue(entry.key, entry.value);
			}
		}
	}
}
