// Plain stand-in for an internal class of the analytics library: app metadata for a package.
package com.google.android.gms.measurement.internal;

public class F1_2 {
    public final L1_2 measurement;
    public final String packageName;

    public F1_2(L1_2 measurement, String packageName) {
        this.measurement = measurement;
        this.packageName = packageName;
    }
}
