/*
 * Shows KeyValue pairs as two-text rows, with the key as title and the value as data, recycling
 * rows through a ViewHolder.
 */
package com.e.salah.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.e.salah.ip.KeyValue;
import com.e.salah.ubntstatus.R;

import java.util.ArrayList;

public class StatusAdapter extends ArrayAdapter<KeyValue> {
	private int layoutId;
	private ArrayList<KeyValue> items = null;
	private Context context;

	public StatusAdapter(Context context, int layoutId,
			ArrayList<KeyValue> items) {
		super(context, layoutId, items);

		this.layoutId = layoutId;
		this.context = context;
		this.items = items;
	}

	/**
	 * Only getView reads this field. getCount and getItem still use the list given to the
	 * constructor, so the new list needs at least as many entries as that one.
	 */
	public StatusAdapter setItems(ArrayList<KeyValue> items) {
		this.items = items;
		return this;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			convertView = inflater.inflate(layoutId, parent, false);

			holder = new ViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_status_title);
			holder.dataView = (TextView) convertView
					.findViewById(R.id.tv_status_data);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		KeyValue item = items.get(position);

		// Both texts are set on every bind so that a recycled row shows nothing left over from its
		// earlier position.
		holder.titleView.setText(item.key);
		holder.dataView.setText(item.value);

		return convertView;
	}

	private static class ViewHolder {
		TextView titleView;
		TextView dataView;
	}
}
