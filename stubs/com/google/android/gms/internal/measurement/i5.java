// Plain stand-in for an analytics-SDK internal (a flag set's interface); not the vendor's code.
package com.google.android.gms.internal.measurement;

public interface i5 {
}
