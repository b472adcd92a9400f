// Plain stand-in for the crash reporter's settings provider; not the vendor's code.
package settings;

public interface SettingsProvider {
}
