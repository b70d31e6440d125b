/*
 * Logs every fragment lifecycle callback under the subclass's simple name and keeps a typed
 * reference to the host activity. The reference is set on attach, so subclasses can use it from
 * onAttach onward.
 */
package com.e.salah.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment  {

    /**
     * Set in onAttach; null before the fragment is attached.
     */
    protected BaseFragmentActivity activity;
    public String tag = this.getClass().getSimpleName();

    @Override
    public void onAttach(Activity context) {
        Log.d(tag, "onAttach");
        super.onAttach(context);
        // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
        this.activity = (BaseFragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(tag, "onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(tag, "onCreateView");
        // Returns whatever the base Fragment gives, so a subclass overrides this to supply its own
        // view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d(tag, "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.d(tag, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.d(tag, "onResume");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Log.d(tag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Log.d(tag, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        Log.d(tag, "onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        Log.d(tag, "onPause");
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.d(tag, "onStop");
        super.onStop();
    }
}
