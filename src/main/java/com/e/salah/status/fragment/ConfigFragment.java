/*
 * Base type for configuration tabs, each supplying its own refresh().
 */
package com.e.salah.status.fragment;

public abstract class ConfigFragment extends com.e.salah.android.base.BaseFragment {

	public abstract void refresh();
}
