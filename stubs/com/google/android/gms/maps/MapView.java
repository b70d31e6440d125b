/*
 * Stand-in for Google's map view (Google's maps and renderer aren't served): a plain coloured view
 * that maps a tap to latitude (90 at the top, -90 at the bottom) and longitude (-180 at the left,
 * 180 at the right), and hands that point to the map-click listener through its binder proxy, as a
 * map in another process would.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.internal.IOnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends View {
	private IBinder clickListener;

	public MapView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(170, 211, 223));
	}

	public void setOnMapClickListener(IOnMapClickListener listener) {
		final IBinder target = listener.asBinder();
		clickListener = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return target.transact(code, data, reply, flags);
			}
		};
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null && getWidth() > 0
				&& getHeight() > 0) {
			// Linear, unlike the map projection of Google's maps: a tap at the view's centre gives
			// (0, 0).
			LatLng point = new LatLng(90 - 180.0 * event.getY() / getHeight(), 360.0 * event.getX() / getWidth() - 180);
			try {
				IOnMapClickListener.Stub.asInterface(clickListener).onMapClick(point);
			} catch (RemoteException e) {
				Log.e("MapView", "click not delivered", e);
			}
		}
		return true;
	}
}
