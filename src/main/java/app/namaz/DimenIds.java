/*
 * Holds four dimension resource ids as mutable static fields.
 */
package app.namaz;

public abstract class DimenIds {
    public static int firstDimenId = 2131165359;
    public static int secondDimenId = 2131165367;
    public static int thirdDimenId = 2131165392;
    public static int fourthDimenId = 2131165398;
}
