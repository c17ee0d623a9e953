// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.ArchiveUtils, members the project calls only.
package oracle.adf.rc.export;

public class ArchiveUtils {
    public static void deleteDirectory(java.io.File a0) {}
    public static java.io.File unzipArchive(java.io.File a0) { throw new UnsupportedOperationException(); }
}
