// Stand-in for the resource-catalog runtime: oracle.adf.rc.export.ArchiveUtils (.rcx archives are zips of a catalog instance directory).
package oracle.adf.rc.export;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.stream.Stream;
import java.util.zip.ZipOutputStream;

public class ArchiveUtils {
    public static void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        dir.delete();
    }

    /** Extracts the archive into a new temporary directory and returns it; a file that is not a zip throws ZipException. */
    public static File unzipArchive(File archive) throws IOException {
        Path dir = Files.createTempDirectory("rcx");
        try (ZipFile zip = new ZipFile(archive)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                Path out = dir.resolve(entry.getName()).normalize();
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, out);
                }
            }
        } catch (IOException | RuntimeException e) {
            deleteDirectory(dir.toFile());
            throw e;
        }
        return dir.toFile();
    }

    /** Writes every file under dir into a zip at archive (replacing it), with paths relative to dir. */
    static void zipDirectory(File dir, File archive) throws IOException {
        Path root = dir.toPath();
        try (Stream<Path> paths = Files.walk(root); OutputStream os = Files.newOutputStream(archive.toPath());
                ZipOutputStream zip = new ZipOutputStream(os)) {
            for (Path p : (Iterable<Path>) paths.sorted()::iterator) {
                if (p.equals(root)) {
                    continue;
                }
                String name = root.relativize(p).toString().replace(File.separatorChar, '/');
                if (Files.isDirectory(p)) {
                    zip.putNextEntry(new ZipEntry(name + "/"));
                } else {
                    zip.putNextEntry(new ZipEntry(name));
                    Files.copy(p, zip);
                }
                zip.closeEntry();
            }
        }
    }
}
