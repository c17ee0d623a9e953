// Stand-in for the IDE host: type oracle.ide.layout.LayoutResetEvent, members the project calls only.
package oracle.ide.layout;

public class LayoutResetEvent {
}
