// Stand-in for the packer's runtime (its native library is not part of the project): the packed
// classes call classesInit0 from their static blocks to have their native members registered.
// This one registers nothing, so a packed member that has no Java body stays unbound.
package Chu3b1tGPT;

public final class Kiu2113u2113er {
    public static void classesInit0(int index) {
    }
}
