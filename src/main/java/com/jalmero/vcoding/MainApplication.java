/*
 * Holds process-wide state: the application context, and a default AppConfig. A static block fills
 * the config with fixed values, and onCreate then overwrites its speed, distance and group number
 * with the stored preferences. Both fields are static, so other code reads them without a
 * reference to the Application instance.
 */
package com.jalmero.vcoding;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.model.AppConfig;

public final class MainApplication extends Application {

    public static Context appContext;

    public static final AppConfig defaultConfig;

    static {
        AppConfig config = new AppConfig();
        config.groupNumber = "00";
        config.items = new ArrayList<>();
        config.mode = 1;
        config.level = 1;
        defaultConfig = config;
    }

    @Override
	public final void onCreate() {
        super.onCreate();
        // Because it is only set here, appContext is null until the Application's onCreate has
        // run.
        appContext = getApplicationContext();
        // The levels and group number are the preferences SelectModelActivity writes (3, 5, "00").
        SharedPreferences preferences = getSharedPreferences("com.thessumsoft.booster", Context.MODE_PRIVATE);
        defaultConfig.speedLevel = preferences.getInt("SPEED", 3);
        defaultConfig.distanceLevel = preferences.getInt("DISTANCE", 5);
        defaultConfig.groupNumber = preferences.getString("GROUP_NUM", "00");
	}
}
