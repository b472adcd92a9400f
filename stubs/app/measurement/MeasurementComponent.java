// Plain stand-in for an analytics-SDK internal (a part of the measurement service); not the vendor's code.
package app.measurement;

public interface MeasurementComponent {
}
