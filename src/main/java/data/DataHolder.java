/*
 * Captures the shared config, and the single characters of its group number, once at construction.
 */
package data;

import app.model.AppConfig;

import com.jalmero.vcoding.MainApplication;

import kotlin.text.StringsKt;

/**
 * Role 24 (group screen): config is the shared AppConfig and values its group number split into
 * single characters the Kotlin way ("00" gives "", "0", "0", ""), so entries 1 and 2 are its digits.
 */
public final class DataHolder {
    public final int role;
    public final Object config;
    public final Object values;

    public DataHolder(int role) {
        this.role = role;
        AppConfig appConfig = MainApplication.defaultConfig;
        this.config = appConfig;
        // Read only at construction, so later changes to groupNumber are not seen here. A limit of
        // 0 means no limit, and a three-digit "123" gives "", "1", "2", "3", "".
        this.values = StringsKt.split(appConfig.groupNumber, new String[]{""}, false, 0);
    }
}
