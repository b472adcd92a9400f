// Plain stand-in for the analytics SDK's wall clock (its callers read System.currentTimeMillis() directly); not the vendor's code.
package time;

public final class WallClock {
}
