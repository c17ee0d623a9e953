// Stand-in for the resource-catalog runtime: type oracle.adf.rc.extension.CustomFolderDescriptor, members the project calls only.
package oracle.adf.rc.extension;

public class CustomFolderDescriptor {
}
