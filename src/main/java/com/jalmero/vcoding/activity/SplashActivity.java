/*
 * Shows the splash layout, installs a single log sink on the shared AppLogger hub, and opens
 * SelectModelActivity after a 500 ms delay.
 */
package com.jalmero.vcoding.activity;

import callbacks.LogSink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jalmero.vcoding.R;
import com.jalmero.vcoding.view.SelectModelActivity;

import logging.AppLogger;
import logging.LogConfig;

import printing.LogPrinter;

public class SplashActivity extends Activity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

        // The sink replaces any earlier one on the shared AppLogger hub, with logging disabled and
        // level 1.
        LogConfig config = new LogConfig();
        config.enabled = false;
        config.level = 1;
        config.tag = "log";
        if (config.printer == null) {
            config.printer = new LogPrinter(21);
        }
        LogSink sink = new LogSink(new LogConfig(config));
        // Clearing the list first leaves exactly one sink, even when this screen is created again.
        AppLogger.hub.sinks.clear();
        AppLogger.hub.sinks.add(sink);

        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the start runs on the UI thread. The splash is not finished, so it stays on the back
        // stack.
        new Handler().postDelayed(() -> {
            startMainActivity();
        }, 500L);
	}

	void startMainActivity() {
		Intent mIntent = new Intent(this, SelectModelActivity.class);
		startActivity(mIntent);
	}
}
