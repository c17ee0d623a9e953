// Stand-in for the resource-catalog runtime: type oracle.adf.rc.export.TransferSet, members the project calls only.
package oracle.adf.rc.export;

public class TransferSet {
    public TransferSet(String a0) {
    }
    public void addCatalog(oracle.adf.rc.catalog.Catalog a0) throws oracle.adf.rc.exception.CatalogException {}
    public void addConnection(String a0) {}
    public boolean isEmpty() { throw new UnsupportedOperationException(); }
}
