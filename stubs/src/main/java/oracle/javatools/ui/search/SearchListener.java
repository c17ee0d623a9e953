// Stand-in for the IDE host: type oracle.javatools.ui.search.SearchListener, members the project calls only.
package oracle.javatools.ui.search;

public interface SearchListener {
}
