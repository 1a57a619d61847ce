/*
 * Holds a one-element attribute id array and an index into it, which defaults to 0.
 */
package app.namaz;

public abstract class StyleableIds {
    public static int[] attrIds = {2130904028};
    public static int attrIndex;
}
