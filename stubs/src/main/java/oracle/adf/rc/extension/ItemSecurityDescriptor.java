// Stand-in for the resource-catalog runtime: type oracle.adf.rc.extension.ItemSecurityDescriptor, members the project calls only.
package oracle.adf.rc.extension;

public class ItemSecurityDescriptor {
}
