/*
 * Fills a navigation drawer list with titles and, depending on mode, an icon for each position.
 * Mode 1 takes icons from a six-entry set, mode 2 from a four-entry set, and any other mode sets
 * no icon. Titles must not outnumber the icon array of the chosen mode, since both are indexed by
 * the same position.
 */
package com.e.salah.status.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.e.salah.android.views.ESTextImageView;
import com.e.salah.ubntstatus.R;

public class DrawerAdapter extends ArrayAdapter<String> {
	private String[] titles = null;
	private int[] icons = { R.drawable.ic_information,
			R.drawable.ic_statuses, R.drawable.ic_lan,
			R.drawable.ic_wireless, R.drawable.ic_discovery, R.drawable.ic_stations };
	private int[] altIcons = { R.drawable.ic_discovery,
			R.drawable.ic_discovery, R.drawable.ic_information, R.drawable.ic_lan };
	private int layoutId, mode;
	private Context context;

	public DrawerAdapter(Context context, int layoutId, String[] titles,
			int mode) {
		super(context, layoutId, titles);

		this.layoutId = layoutId;
		this.context = context;
		this.titles = titles;
		this.mode = mode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			convertView = inflater.inflate(layoutId, parent, false);

			holder = new ViewHolder();

			holder.titleView = (ESTextImageView) convertView
					.findViewById(R.id.tiv_drawer_title);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		holder.titleView.setText(titles[position]);

		// In other modes the drawable is not touched, so a recycled row keeps whatever icon it
		// already had.
		switch (mode) {
		case 1:
			setIcon(holder, icons[position]);
			break;
		case 2:
			setIcon(holder, altIcons[position]);
			break;
		}

		return convertView;
	}

	@SuppressLint("NewApi")
	private void setIcon(ViewHolder holder, int icon) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			holder.titleView.setDrawable(context.getDrawable(icon));
		else
			holder.titleView.setDrawable(context.getResources().getDrawable(
					icon));
	}

	/**
	 * Holds the row's single title view in the row's tag, so it is looked up only on inflation.
	 */
	private static class ViewHolder {
		ESTextImageView titleView;
	}
}
