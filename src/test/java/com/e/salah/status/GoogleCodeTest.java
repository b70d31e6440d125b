/*
 * Checks, under Robolectric, that several Google Maps model classes read back from a Parcel
 * exactly what they wrote, that reading a tampered parcel throws, and that a projection delegate
 * answers through the object that asInterface returns. Each round trip goes through roundTrip,
 * which also asserts that the read stopped exactly at the end of the written data.
 */
package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.b;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.VisibleRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The first commit's Google library code: parcel creators and binder proxies. */
@RunWith(RobolectricTestRunner.class)
public class GoogleCodeTest {
	/**
	 * Fixed points used both as constructor values and as expected results. GIZA has the lower
	 * latitude and the lower longitude of the two, so it is the south-west corner of the bounds
	 * built in projectionProxyReachesItsStub.
	 */
	private static final LatLng CAIRO = new LatLng(30.0444, 31.2357), GIZA = new LatLng(29.987, 31.2118);

	/**
	 * Writes value, rewinds to position 0 so the read starts at the beginning, and returns the
	 * result cast to the caller's type. The cast is unchecked, so a mismatched creator fails with
	 * ClassCastException at the caller's assignment. The size check fails unless the read consumed
	 * all the written data. The parcel is recycled only after every check passes.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
		Parcel parcel = Parcel.obtain();
		value.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		T read = (T) creator.createFromParcel(parcel);
		assertEquals(parcel.dataSize(), parcel.dataPosition());
		parcel.recycle();
		return read;
	}

	@Test
	public void creatorsReadBackWhatTheyWrite() {
		Binder icon = new Binder();
		// The icon is a plain Binder, and assertSame below needs that very object back, not an
		// equal one.
		MarkerOptions marker = roundTrip(new MarkerOptions(1, CAIRO, "Tower", "north", icon, 0.5f, 1f, true, false, true, 45f, 0.5f, 0f, 0.8f), MarkerOptions.a);
		assertEquals(CAIRO, marker.c());
		assertEquals("Tower", marker.d());
		assertEquals("north", marker.e());
		assertSame(icon, marker.b());
		// Boxed values are compared inside lists, so each getter must return the primitive type of
		// its literal: an Integer 1 never equals a Float 1f.
		assertEquals(Arrays.asList(1, 0.5f, 1f, true, false, true, 45f, 0.5f, 0f, 0.8f), Arrays.asList(marker.a(),
				marker.f(), marker.g(), marker.h(), marker.i(), marker.j(), marker.k(), marker.l(), marker.m(), marker.n()));
		// A second marker with null in its object slots checks that those nulls survive the round
		// trip.
		MarkerOptions bare = roundTrip(new MarkerOptions(1, null, null, null, null, 0, 0, false, false, false, 0, 0.5f, 0, 1), MarkerOptions.a);
		assertNull(bare.c());
		assertNull(bare.d());

		PointOfInterest poi = roundTrip(new PointOfInterest(1, GIZA, "place", "Pyramids"), PointOfInterest.a);
		assertEquals(Arrays.asList(GIZA, "place", "Pyramids"), Arrays.asList(poi.b, poi.c, poi.d));

		List<List<LatLng>> holes = Collections.singletonList(Collections.singletonList(GIZA));
		// holes is a list of lists, and assertEquals compares it element by element, so the nested
		// order must also survive.
		PolygonOptions polygon = roundTrip(new PolygonOptions(1, Arrays.asList(CAIRO, GIZA), holes, 2f, 3, 4, 5f, true, false, true), PolygonOptions.a);
		assertEquals(Arrays.asList(CAIRO, GIZA), polygon.c());
		assertEquals(holes, polygon.b());
		assertEquals(Arrays.asList(2f, 3, 4, 5f, true, false, true), Arrays.asList(polygon.d(), polygon.e(),
				polygon.f(), polygon.g(), polygon.h(), polygon.i(), polygon.j()));

		PolylineOptions line = roundTrip(new PolylineOptions(1, Arrays.asList(GIZA), 6f, 7, 8f, false, true, false), PolylineOptions.a);
		assertEquals(Arrays.asList(Arrays.asList(GIZA), 6f, 7, 8f, false, true, false), Arrays.asList(line.b(),
				line.c(), line.d(), line.e(), line.f(), line.g(), line.h()));

		StreetViewPanoramaCamera camera = roundTrip(new StreetViewPanoramaCamera(1, 10f, 20f, 30f), StreetViewPanoramaCamera.a);
		assertEquals(Arrays.asList(1, 10f, 20f, 30f), Arrays.asList(camera.a(), camera.b, camera.c, camera.d));
	}

	@Test(expected = b.a.class)
	public void creatorRejectsABlockThatOverruns() {
		Parcel parcel = Parcel.obtain();
		new StreetViewPanoramaCamera(1, 10f, 20f, 30f).writeToParcel(parcel, 0);
		// Overwrites the four bytes at offset 4 in place, so the data size stays the same and only
		// that one int differs from what writeToParcel produced.
		parcel.setDataPosition(4);
		parcel.writeInt(6);
		parcel.setDataPosition(0);
		// The read is called directly, without roundTrip's end check, and the test passes only if
		// it throws b.a.
		StreetViewPanoramaCamera.a.a(parcel);
	}

	@Test
	public void projectionProxyReachesItsStub() throws Exception {
		final IObjectWrapper wrapper = new IObjectWrapper.Stub() {
		};
		final VisibleRegion region = new VisibleRegion(CAIRO, GIZA, CAIRO, GIZA, new LatLngBounds(GIZA, CAIRO));
		// Each method's answer depends on its argument, so the assertions can tell a value that
		// arrived from one that was lost: any non-null wrapper gives CAIRO, and only a point equal
		// to GIZA gives back wrapper.
		IProjectionDelegate.Stub stub = new IProjectionDelegate.Stub() {
			@Override
			public android.os.IBinder asBinder() {
				return this;
			}

			@Override
			public LatLng fromScreenLocation(IObjectWrapper from) {
				return from == null ? null : CAIRO;
			}

			@Override
			public VisibleRegion getVisibleRegion() {
				return region;
			}

			@Override
			public IObjectWrapper toScreenLocation(LatLng point) {
				return GIZA.equals(point) ? wrapper : null;
			}
		};
		// The proxy must be a separate object, so the results checked below have to come back
		// through its calls rather than straight from the stub.
		IProjectionDelegate proxy = IProjectionDelegate.Stub.asInterface(stub);
		assertTrue(proxy != stub);
		assertEquals(CAIRO, proxy.fromScreenLocation(wrapper));
		assertSame(wrapper, proxy.toScreenLocation(GIZA));
		// CAIRO does not equal GIZA, so the stub answers null and the proxy must pass that null
		// back.
		assertNull(proxy.toScreenLocation(CAIRO));
		VisibleRegion read = proxy.getVisibleRegion();
		// The whole region comes back: its bounds keep GIZA as the south-west corner, and nearLeft
		// keeps CAIRO.
		assertEquals(GIZA, read.latLngBounds.southwest);
		assertEquals(CAIRO, read.nearLeft);
	}
}
