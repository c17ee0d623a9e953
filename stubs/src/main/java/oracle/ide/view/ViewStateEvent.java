// Stand-in for the IDE host: type oracle.ide.view.ViewStateEvent, members the project calls only.
package oracle.ide.view;

public class ViewStateEvent {
}
