// Stand-in for the resource-catalog runtime: oracle.adf.rc.extension.CustomFolderDescriptor (a type name only).
package oracle.adf.rc.extension;

public class CustomFolderDescriptor {
}
