/*
 * Shows the message text from its intent and, when an app link is given, a button that opens that
 * link with a view intent.
 */
package com.e.salah.status.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.e.salah.android.base.BaseActivity;
import com.e.salah.ubntstatus.R;

/**
 * Shows a remote message from its notification; a message with an app link gets a button that
 * opens it.
 */
public class MessageAct extends BaseActivity implements View.OnClickListener {
	private String app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		((TextView) findViewById(R.id.tv_message)).setText(getIntent().getStringExtra("message"));
		app = getIntent().getStringExtra("app");
		View openButton = findViewById(R.id.btn_open_app);
		openButton.setOnClickListener(this);
		// The button is hidden for a null or empty link, so onClick only runs with a non-empty
		// one.
		openButton.setVisibility(app == null || app.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		// When no installed app handles the link, a toast reports it instead of the activity
		// failing.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app)));
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(this, R.string.unable_to_find_market_app, Toast.LENGTH_LONG).show();
		}
	}
}
