package com.jalmero.vcoding;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import config.AppConfig;

public final class MainApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static Context appContext;

    public static final AppConfig defaultConfig;

    static {
        // Built once at class load with group "00", no items, mode 1 and level 1.
        AppConfig config = new AppConfig();
        config.groupNum = "00";
        config.items = new ArrayList<>();
        config.mode = 1;
        config.level = 1;
        defaultConfig = config;
    }

    @Override
	public final void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
	}
}
