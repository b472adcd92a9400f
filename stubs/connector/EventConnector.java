// Plain stand-in for the analytics connector used by crash reporting; not the vendor's code.
package connector;

public interface EventConnector {
}
