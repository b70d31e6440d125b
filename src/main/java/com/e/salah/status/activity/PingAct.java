package com.e.salah.status.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.e.salah.android.ads.AdsManager;
import com.e.salah.android.base.BaseActivity;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.ubntstatus.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs on the UI thread every 500 ms while a ping is active, copying the worker thread's pending
 * output into the view; the reader thread and this runnable share only pendingOutput and
 * pingProcess.
 */
public class PingAct extends BaseActivity implements OnClickListener, Runnable{
	private Button pingButton;
	private EditText hostInput;
	private TextView resultView;
	/**
	 * True means idle: the button starts a ping. False means a ping is running and the button
	 * stops it.
	 */
	private boolean running = true;
	private String pendingOutput = "";
	private Process pingProcess = null;
	private Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AdsManager(this).showRevMobAd(2, R.id.banner, "YOUR_AD_MEDIA_ID");
		setContentView(R.layout.activity_ping);
		pingButton = (Button) findViewById(R.id.btn_ping_ip);
		hostInput = (EditText) findViewById(R.id.et_ping_ip);
		resultView = (TextView) findViewById(R.id.tv_ping_result);

		pingButton.setOnClickListener(this);
		resultView.setMovementMethod(new ScrollingMovementMethod());
	}

	@Override
	public void onClick(View v) {
		if(running){
			BaseApplication.sendEvent(tag, "onClick", "Ping");
			pendingOutput = "";
			resultView.setText("");
			// The display loop starts before the process does, so the first passes may append
			// nothing.
			handler.post(this);
			new Thread(new Runnable() {
				@Override
				public void run() {
					String inLine;
					try {
						pingProcess = Runtime.getRuntime().exec("ping " + hostInput.getText());
						BufferedReader result = new BufferedReader(new InputStreamReader(pingProcess.getInputStream()));
						while ((inLine = result.readLine()) != null) {
							// Each line is added to the pending text, so none read since the
							// previous UI tick is lost.
							synchronized (PingAct.this) {
								pendingOutput += inLine + "\n\n";
							}
						}
					} catch (IOException e) {
						synchronized (PingAct.this) {
							pendingOutput += e.getMessage() + "\n\n";
						}
					}
				}
			}).start();

			pingButton.setText(R.string.stop);
			running = false;
		}
		else{
			// Stopping destroys the process, which ends the reader loop; the display loop is
			// cancelled separately below. No process yet, or none started, leaves nothing to end.
			if (pingProcess != null)
				pingProcess.destroy();
			pingButton.setText(R.string.ping);
			handler.removeCallbacks(this);
			running = true;
		}
	}

	@Override
	public void run() {
		synchronized (this) {
			resultView.append(pendingOutput);
			pendingOutput = "";
		}
		// Find the lowest point we need to scroll to
		final int scrollAmount = resultView.getLayout().getLineTop(resultView.getLineCount()) - resultView.getHeight();
		// If there is such a spot...
		if (scrollAmount > 0){
			resultView.scrollTo(0, scrollAmount);
		}
		else{
			resultView.scrollTo(0, 0);
		}
		// Reschedules itself until Stop or the screen's end.
		handler.postDelayed(this, 500);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		if( pingProcess != null )
			pingProcess.destroy();
		super.onStop();
	}
}
