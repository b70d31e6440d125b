/*
 * Full-screen map whose first tap returns that point to the caller and closes.
 */
package com.e.salah.status.activity;

import android.content.Intent;
import android.os.Bundle;

import com.e.salah.android.base.BaseActivity;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.internal.IOnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

/**
 * Location pick: a tap on the map returns its longitude and latitude.
 */
public class MapAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MapView map = new MapView(this);
		setContentView(map);
		map.setOnMapClickListener(new IOnMapClickListener.Stub() {
			@Override
			public void onMapClick(LatLng point) {
				// Coordinates are narrowed to float and sent as longitude and latitude extras with
				// RESULT_OK.
				setResult(RESULT_OK, new Intent().putExtra("longitude", (float) point.longitude)
						.putExtra("latitude", (float) point.latitude));
				finish();
			}
		});
	}
}
