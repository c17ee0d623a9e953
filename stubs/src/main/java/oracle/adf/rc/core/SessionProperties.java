// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.SessionProperties, members the project calls only.
package oracle.adf.rc.core;

public class SessionProperties {
    public SessionProperties() {
    }
    public void setErrorMarkerEnabled(boolean a0) throws oracle.adf.rc.exception.CatalogException {}
    public void setLocale(java.util.Locale a0) throws oracle.adf.rc.exception.CatalogException {}
}
