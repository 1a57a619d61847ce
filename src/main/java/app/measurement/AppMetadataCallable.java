/*
 * Defers building the "internal.appMetadata" value. The constructor captures a measurement
 * instance and a package name, and each call() pairs that label with an F1_2 made from them.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.x6;
import com.google.android.gms.measurement.internal.F1_2;
import com.google.android.gms.measurement.internal.L1_2;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} producing the {@code internal.appMetadata} value for a package name.
 */
public final class AppMetadataCallable implements Callable {

    public final L1_2 measurement;
    public final String packageName;

    public AppMetadataCallable(L1_2 measurement, String packageName) {
        this.measurement = measurement;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        // A new object is built on every call, and nothing is cached between calls.
        return new x6("internal.appMetadata", new F1_2(measurement, packageName));
    }
}
