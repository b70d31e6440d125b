package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.b.a.a.b;
import com.google.android.gms.c.c;
import com.google.android.gms.maps.b.f;
import com.google.android.gms.maps.b.g;
import com.google.android.gms.maps.b.i;
import com.google.android.gms.maps.b.j;
import com.google.android.gms.maps.b.k;
import com.google.android.gms.maps.b.l;
import com.google.android.gms.maps.b.n;
import com.google.android.gms.maps.b.u;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The first commit's Google library code: parcel creators and binder proxies. */
@RunWith(RobolectricTestRunner.class)
public class GoogleCodeTest {
	private static final f CAIRO = new f(30.0444, 31.2357), GIZA = new f(29.987, 31.2118);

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
		i marker = roundTrip(new i(1, CAIRO, "Tower", "north", icon, 0.5f, 1f, true, false, true, 45f, 0.5f, 0f, 0.8f), i.a);
		assertEquals(CAIRO, marker.c());
		assertEquals("Tower", marker.d());
		assertEquals("north", marker.e());
		assertSame(icon, marker.b());
		assertEquals(Arrays.asList(1, 0.5f, 1f, true, false, true, 45f, 0.5f, 0f, 0.8f), Arrays.asList(marker.a(),
				marker.f(), marker.g(), marker.h(), marker.i(), marker.j(), marker.k(), marker.l(), marker.m(), marker.n()));
		i bare = roundTrip(new i(1, null, null, null, null, 0, 0, false, false, false, 0, 0.5f, 0, 1), i.a);
		assertNull(bare.c());
		assertNull(bare.d());

		j poi = roundTrip(new j(1, GIZA, "place", "Pyramids"), j.a);
		assertEquals(Arrays.asList(GIZA, "place", "Pyramids"), Arrays.asList(poi.b, poi.c, poi.d));

		List<List<f>> holes = Collections.singletonList(Collections.singletonList(GIZA));
		k polygon = roundTrip(new k(1, Arrays.asList(CAIRO, GIZA), holes, 2f, 3, 4, 5f, true, false, true), k.a);
		assertEquals(Arrays.asList(CAIRO, GIZA), polygon.c());
		assertEquals(holes, polygon.b());
		assertEquals(Arrays.asList(2f, 3, 4, 5f, true, false, true), Arrays.asList(polygon.d(), polygon.e(),
				polygon.f(), polygon.g(), polygon.h(), polygon.i(), polygon.j()));

		l line = roundTrip(new l(1, Arrays.asList(GIZA), 6f, 7, 8f, false, true, false), l.a);
		assertEquals(Arrays.asList(Arrays.asList(GIZA), 6f, 7, 8f, false, true, false), Arrays.asList(line.b(),
				line.c(), line.d(), line.e(), line.f(), line.g(), line.h()));

		n camera = roundTrip(new n(1, 10f, 20f, 30f), n.a);
		assertEquals(Arrays.asList(1, 10f, 20f, 30f), Arrays.asList(camera.a(), camera.b, camera.c, camera.d));
	}

	@Test(expected = b.a.class)
	public void creatorRejectsABlockThatOverruns() {
		Parcel parcel = Parcel.obtain();
		new n(1, 10f, 20f, 30f).writeToParcel(parcel, 0);
		parcel.setDataPosition(4);
		parcel.writeInt(6);
		parcel.setDataPosition(0);
		n.a.a(parcel);
	}

	@Test
	public void projectionProxyReachesItsStub() throws Exception {
		final c wrapper = new c.a() {
		};
		final u region = new u(CAIRO, GIZA, CAIRO, GIZA, new g(GIZA, CAIRO));
		com.google.android.gms.maps.a.f.a stub = new com.google.android.gms.maps.a.f.a() {
			@Override
			public android.os.IBinder asBinder() {
				return this;
			}

			@Override
			public f a(c from) {
				return from == null ? null : CAIRO;
			}

			@Override
			public u a() {
				return region;
			}

			@Override
			public c a(f point) {
				return GIZA.equals(point) ? wrapper : null;
			}
		};
		com.google.android.gms.maps.a.f proxy = com.google.android.gms.maps.a.f.a.a(stub);
		assertTrue(proxy != stub);
		assertEquals(CAIRO, proxy.a(wrapper));
		assertSame(wrapper, proxy.a(GIZA));
		assertNull(proxy.a(CAIRO));
		u read = proxy.a();
		assertEquals(GIZA, read.latLngBounds.southwest);
		assertEquals(CAIRO, read.nearLeft);
	}
}
