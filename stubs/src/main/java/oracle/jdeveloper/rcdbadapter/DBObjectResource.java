// Stand-in for an outside library of the IDE: type oracle.jdeveloper.rcdbadapter.DBObjectResource, members the project calls only.
package oracle.jdeveloper.rcdbadapter;

public class DBObjectResource extends oracle.adf.rc.resource.Resource {
    public oracle.javatools.db.Database getDatabase() { throw new UnsupportedOperationException(); }
}
