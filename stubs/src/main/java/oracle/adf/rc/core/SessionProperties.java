// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.SessionProperties, the settings of a new session.
package oracle.adf.rc.core;

import java.util.Locale;

import oracle.adf.rc.exception.CatalogException;

public class SessionProperties {
    Locale _locale = Locale.getDefault();
    boolean _errorMarker;

    public SessionProperties() throws CatalogException {
    }
    public void setErrorMarkerEnabled(boolean enabled) throws CatalogException { _errorMarker = enabled; }
    public void setLocale(Locale locale) throws CatalogException { _locale = locale; }
}
