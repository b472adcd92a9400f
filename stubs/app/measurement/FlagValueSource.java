// Plain stand-in for an analytics-SDK internal (a source of one flag's value); not the vendor's code.
package app.measurement;

public interface FlagValueSource {
    Object get();
}
