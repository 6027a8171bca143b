// Stand-in for the packer's runtime under its other name (see Kiu2113u2113er): registers nothing.
package Chu3b1tGPT;

public final class ClassInitializer {
    public static void classesInit0(int index) {
    }
}
