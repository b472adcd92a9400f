// Plain stand-in for an analytics-SDK internal (a set of consent choices); not the vendor's code.
package app.measurement;

public final class ConsentSettings {
}
