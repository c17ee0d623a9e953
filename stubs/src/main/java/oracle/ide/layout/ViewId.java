// Stand-in for the IDE host: type oracle.ide.layout.ViewId, members the project calls only.
package oracle.ide.layout;

public class ViewId {
    public ViewId(String a0, String a1) {
    }
    public ViewId(Object a0) {
    }
    public Object getName() { throw new UnsupportedOperationException(); }
}
