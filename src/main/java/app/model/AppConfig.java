/*
 * Plain mutable holder with no logic; images may be null, a zero titleRes or detailRes means none,
 * as the guide screen checks, and a motorCount of 3 adds a third motor command.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared settings (one object: MainApplication.defaultConfig). Speed and distance levels
 * are one-based; they and the group number mirror the SPEED, DISTANCE and GROUP_NUM preferences.
 */
public final class AppConfig {
    public String groupNumber;
    public ArrayList items;
    public int mode;
    public int level;
    public int motorCount;
    public int titleRes;
    public int detailRes;
    public List<Integer> images;
    public int speedLevel;
    public int distanceLevel;
}
