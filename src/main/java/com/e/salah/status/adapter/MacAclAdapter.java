/*
 * Binds each Profile to a row showing its name, its address and a check box for whether it is
 * enabled. Rows are inflated once and reused, with their child views cached in a ViewHolder kept
 * in the row's tag.
 */
package com.e.salah.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.e.salah.status.profile.Profile;
import com.e.salah.ubntstatus.R;

import java.util.ArrayList;

public class MacAclAdapter extends ArrayAdapter<Profile> {
	private int layoutId;
	private ArrayList<Profile> entries = null;
	private Context context;

	public MacAclAdapter(Context context, int layoutId,
			ArrayList<Profile> entries) {
		super(context, layoutId, entries);

		this.layoutId = layoutId;
		this.context = context;
		this.entries = entries;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			convertView = inflater.inflate(layoutId, parent, false);

			holder = new ViewHolder();

			holder.mainText = (TextView) convertView
					.findViewById(R.id.tv_macacl_main_data);
			holder.subText = (TextView) convertView
					.findViewById(R.id.tv_macacl_sub_data);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_macacl_status);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		Profile entry = entries.get(position);

		holder.mainText.setText(entry.getName());
		holder.subText.setText(entry.getAddress());
		// The check state is set on every bind because a recycled row still holds the previous
		// profile's state. Nothing here writes a change back to the profile.
		holder.checkBox.setChecked(entry.getEnabled());

		return convertView;
	}

	private static class ViewHolder {
		TextView mainText;
		TextView subText;
		CheckBox checkBox;
	}
}
