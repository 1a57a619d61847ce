// Plain stand-in for an internal class of the analytics library: the measurement object.
package com.google.android.gms.measurement.internal;

public class L1_2 {
}
