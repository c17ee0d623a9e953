// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.CatalogReference, members the project calls only.
package oracle.adf.rc.core;

public class CatalogReference {
    public Object toURI() { throw new UnsupportedOperationException(); }
}
