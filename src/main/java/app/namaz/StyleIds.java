/*
 * Holds one style resource id as a mutable static field.
 */
package app.namaz;

public abstract class StyleIds {
    public static int styleId1 = 2131558400;
}
