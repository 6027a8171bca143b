/*
 * Exposes one shared static array of thirteen int constants, built once when the class loads.
 */
package app.attr;

public abstract class AttrIds {
   public static final int[] attributeIds;

   static {
      attributeIds = new int[]{
              16843071, 16843072, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715
      };
   }
}
