// Stand-in for the resource-catalog runtime: type oracle.adfinternal.rc.extension.ExtensionLoader, members the project calls only.
package oracle.adfinternal.rc.extension;

public interface ExtensionLoader {
}
