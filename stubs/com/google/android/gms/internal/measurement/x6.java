// Plain stand-in for an internal class of the analytics library: a named value.
package com.google.android.gms.internal.measurement;

public class x6 {
    public final String name;
    public final Object value;

    public x6(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
