/*
 * Stand-in for the support library's DrawerLayout, which support-v4 r7 lacks: a frame whose child
 * with a start layout_gravity is the drawer, shown or hidden at once (no sliding), telling its
 * listener when it opens or closes.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public interface DrawerListener {
		void onDrawerSlide(View drawerView, float slideOffset);

		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);

		void onDrawerStateChanged(int newState);
	}

	private DrawerListener listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	private View findDrawer() {
		for (int i = 0; i < getChildCount(); i++) {
			if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity > 0)
				return getChildAt(i);
		}
		return null;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View drawer = findDrawer();
		if (drawer != null)
			drawer.setVisibility(GONE);
	}

	public void openDrawer(int gravity) {
		// The gravity is ignored, and a missing drawer does nothing; the real DrawerLayout throws.
		View drawer = findDrawer();
		if (drawer != null && drawer.getVisibility() != VISIBLE) {
			drawer.setVisibility(VISIBLE);
			drawer.bringToFront();
			if (listener != null)
				listener.onDrawerOpened(drawer);
		}
	}

	public void closeDrawers() {
		View drawer = findDrawer();
		if (drawer != null && drawer.getVisibility() == VISIBLE) {
			drawer.setVisibility(GONE);
			if (listener != null)
				listener.onDrawerClosed(drawer);
		}
	}
}
