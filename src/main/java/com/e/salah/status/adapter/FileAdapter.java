/*
 * Shows an array of strings, one per row, reusing inflated rows through a ViewHolder that caches
 * the row's single TextView.
 */
package com.e.salah.status.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.e.salah.ubntstatus.R;

public class FileAdapter extends ArrayAdapter<String> {
	private int layoutId;
	private String[] items = null;
	private Context context;
	
	public FileAdapter(Context context, int layoutId,
			String[] items) {
		super(context, layoutId, items);

		this.layoutId = layoutId;
		this.context = context;
		this.items = items;
	}

	/**
	 * A fresh row is inflated and its holder stored in the tag, while a recycled row reads the
	 * holder back; in both cases only the text for this position is set.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			LayoutInflater inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			convertView = inflater.inflate(layoutId, parent, false);

			holder = new ViewHolder();

			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_file_name);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.nameView.setText(items[position]);
		
		return convertView;
	}

	private static class ViewHolder {
		TextView nameView;
	}
}
