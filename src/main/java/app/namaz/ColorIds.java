/*
 * Holds one color resource id as a mutable static field.
 */
package app.namaz;

public abstract class ColorIds {
    public static int colorId1 = 2131755209;
}
