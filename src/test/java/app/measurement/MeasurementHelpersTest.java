/*
 * Robolectric tests for small helpers, all run against the real test application context. They
 * cover reading the Google app id from resources, choosing which package to read resources from, a
 * lookup over parallel key and value arrays, null-tolerant equality, a callable that pairs a
 * measurement object with a package name, and a locale-bound date formatter. The test that
 * overwrites LibraryResourceIds.packageResourceId restores it, because the field is static and
 * shared by every test in the JVM.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import app.namaz.DateFormatUtils;

import com.google.android.gms.internal.measurement.x6;
import com.google.android.gms.measurement.internal.F1_2;
import com.google.android.gms.measurement.internal.L1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MeasurementHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void googleAppIdComesFromOwnOrNamedPackage() {
        // With no package named, the id comes from the app's own resources, which in the test
        // build hold a placeholder.
        assertEquals("placeholder-google-app-id", ConfigUtils.getGoogleAppId(context, null, null));
        // Naming another package, here the platform's, gives null rather than an exception.
        assertNull(ConfigUtils.getGoogleAppId(context, null, "android"));
        // A null context is not checked and ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> ConfigUtils.getGoogleAppId(null, null, null));
    }

    @Test
    public void resolvePackageNameFallsBackToContextPackage() {
        Context other = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "other.app";
            }
        };
        // With the library's own id in place, the answer is app.namaz even though the context
        // reports other.app.
        assertEquals("app.namaz", ResourceUtils.resolvePackageName(other));
        int libraryId = resources.LibraryResourceIds.packageResourceId;
        // Swapping in a different id makes the helper fall back to the context's package; the
        // finally block puts the original back so later tests are unaffected.
        resources.LibraryResourceIds.packageResourceId = 0x7f7f0001;
        try {
            assertEquals("other.app", ResourceUtils.resolvePackageName(other));
        } finally {
            resources.LibraryResourceIds.packageResourceId = libraryId;
        }
    }

    @Test
    public void findValueByKeyReadsValueAtKeysIndex() {
        String[] keys = {"a", null, "b", "c"};
        String[] values = {"1", "2", "3"};
        // Keys and values are matched by index. b is at index 2, giving values[2] = 3. The null
        // key matches index 1 and gives 2. An absent key gives null. c sits at index 3, past the
        // end of the three values, and also gives null instead of an out-of-bounds error.
        assertEquals("3", ConfigUtils.findValueByKey("b", keys, values));
        assertEquals("2", ConfigUtils.findValueByKey(null, keys, values));
        assertNull(ConfigUtils.findValueByKey("z", keys, values));
        assertNull(ConfigUtils.findValueByKey("c", keys, values));
        // Neither array is guarded, so a null one throws.
        assertThrows(NullPointerException.class, () -> ConfigUtils.findValueByKey("a", null, values));
        assertThrows(NullPointerException.class, () -> ConfigUtils.findValueByKey("a", keys, null));
    }

    @Test
    public void objectsEqualIsNullSafe() {
        // Two distinct String objects with equal contents, so the checks below show that equals is
        // used, not ==. Both helper classes must agree in every case, nulls included.
        String a = new String("x");
        String b = new String("x");
        assertTrue(ObjectUtils.objectsEqual(a, b) && EqualityUtils.objectsEqual(a, b));
        assertTrue(ObjectUtils.objectsEqual(null, null) && EqualityUtils.objectsEqual(null, null));
        assertFalse(ObjectUtils.objectsEqual(a, "y") || EqualityUtils.objectsEqual(a, "y"));
        assertFalse(ObjectUtils.objectsEqual(null, a) || EqualityUtils.objectsEqual(null, a));
        assertFalse(ObjectUtils.objectsEqual(a, null) || EqualityUtils.objectsEqual(a, null));
    }

    @Test
    public void appMetadataCallableWrapsMeasurementAndPackage() {
        L1_2 measurement = new L1_2();
        // call() returns a named value named internal.appMetadata, holding an F1_2 with the very
        // same measurement object (checked by identity) and the package name passed in.
        x6 value = (x6) new AppMetadataCallable(measurement, "app.namaz").call();
        assertEquals("internal.appMetadata", value.name);
        F1_2 metadata = (F1_2) value.value;
        assertSame(measurement, metadata.measurement);
        assertEquals("app.namaz", metadata.packageName);
    }

    @Test
    public void createDateFormatUsesPatternAndLocale() {
        // GregorianCalendar counts months from 0, so 1 is February; the French locale prints day
        // and month names in lower case.
        GregorianCalendar date = new GregorianCalendar(2026, 1, 17);
        assertEquals("mardi 17 février 2026", DateFormatUtils.createDateFormat("EEEE d MMMM yyyy", Locale.FRENCH).format(date.getTime()));
    }
}
