// Stand-in for the IDE host: type oracle.ide.net.URLFilter, members the project calls only.
package oracle.ide.net;

public abstract class URLFilter {
    public URLFilter() {
    }
    public abstract boolean accept(java.net.URL a0);
}
