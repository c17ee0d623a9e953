package oracle.jdeveloper.rescat2.model;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;

/**
 * ConnectionHelper is the interface that must be implemented by every type
 * of repository connection.  The connection type must provide the menus and
 * actions that repository node is associated with. There is an instance of
 * this interface for every connection of that type.
 */
public interface ConnectionHelper
{
  /** The "Connection Name" key for the Context. E.g.:
   *  <pre>e.getContext().put(ConnectionHelper.CONNECTION_NAME, "my db");</pre>
   * Actions should do whatever operation is requested on this named connection.
   */
  public static final String CONNECTION_NAME = "rescat2.CONNECTION_NAME";

  /**
   * An Action is invoked that may be performed on this connection,
   * e.g., disconnecting or connecting. Implementations of this interface should
   * handle this event based on the connection's type.
   * @param action
   * @param context
   */
  public void handleConnectionEvent(IdeAction action, Context context);
}
