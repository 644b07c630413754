/*
 * Holds thirteen attribute ids in one public array, in ascending order.
 */
package unnamed;

public abstract class ThemeAttributeIds {
  public static final int[] ATTRS = {
      16843071,
      16843072,
      2130968750,
      2130968751,
      2130968752,
      2130968754,
      2130968755,
      2130968756,
      2130968947,
      2130968948,
      2130968950,
      2130968951,
      2130968953
  };
}
