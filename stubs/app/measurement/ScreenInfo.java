// Plain stand-in for an analytics-SDK internal (a screen the user saw); not the vendor's code.
package app.measurement;

public final class ScreenInfo {
}
