// Stand-in for the IDE host: type oracle.javatools.datatransfer.AugmentableTransferable, members the project calls only.
package oracle.javatools.datatransfer;

public class AugmentableTransferable {
}
