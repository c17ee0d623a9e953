package oracle.jdeveloper.rescat2.nodes;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;

import oracle.adf.rc.core.FilterControl;
import oracle.adf.rc.exception.MissingParameterException;
import oracle.adf.rc.util.CatalogUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Attributes;
import oracle.ide.model.Element;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.icons.OracleIcons;

/**
 * Base class for the hierarchy of possible nodes that can be contributed.
 */
public abstract class GenericNode<E extends Element>
    extends Node
{
  /**
   * Fully qualified class name of the current class.
   */
  private static final String SOURCE_CLASS = GenericNode.class.getName();

  private static final class ElementComparator
    implements Comparator<Element>
  {
    public int compare(Element element1,
                       Element element2)
    {
      // A null element or null label sorts as the empty string, so such entries come first.
      String s1 = (element1 == null) ?  "" : (element1.getShortLabel() == null) ? "" : element1.getShortLabel();
      String s2 = (element2 == null) ?  "" : (element2.getShortLabel() == null) ? "" : element2.getShortLabel();
      // Labels differing only in case compare equal. Collections.sort is stable, so those elements
      // keep their fetch order.
      return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
    }
  };

  /**
   * The comparator holds no state, so one instance is shared by all nodes.
   */
  static final Comparator<Element> ELEMENT_COMPARATOR = new ElementComparator();

  private final RescatContext _rescatContext;
  private final Element _parent;
  private FilterControl _filterControl;

  /**
   * Constructor.
   * Only sub classes can create instances of this class so its scope is protected.
   *
   * @param rescatContext   the context
   * @param parent    the parent object
   */
  protected GenericNode(RescatContext rescatContext, Element parent)
  {
    final String method = "constructor";
    try
    {
      // When the context is null, the dialog is shown and construction still continues with a null
      // context.
      CatalogUtils.checkNotNull(SOURCE_CLASS, method,
                                "rescatContext", rescatContext);
    }
    catch (MissingParameterException mpe)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), mpe);
    }
    _rescatContext = rescatContext;
    _parent = parent;
  }

  /**
   * Returns the parent element.
   *
   * @return  the parent element
   */
  public final Element getParent()
  {
    return _parent;
  }

  /**
   * Returns the rescat context.
   *
   * @return  the rescat context
   */
  public final RescatContext getRescatContext()
  {
    return _rescatContext;
  }

  /**
   * @return Iterator the child <code>Elements</code> for this parent node in a sorted order.
   */
  @SuppressWarnings("unchecked")
  public Iterator<Element> getChildren()
  {
    // fetch list
    List<E> children = getChildrenImpl();

    // turn off editing and renaming
    for (E child : children)
      setAttributes(child);

    // sort list
    Collections.sort(children, getElementComparator());

    // The double cast is needed because Iterator<E> is not an Iterator<Element>. It holds because
    // E extends Element and the iterator is only read.
    return (Iterator<Element>)(Iterator)children.iterator();
  }

  /**
   * Returns the children of this node.
   *
   * @return          the children
   */
  protected List<E> getChildrenImpl()
  {
    // The empty default list is never modified; sorting it does nothing.
    return Collections.emptyList();
  }

  public final void setFilterControl(FilterControl filterControl)
  {
    _filterControl = filterControl;
  }

  final FilterControl getFilterControl()
  {
    return(_filterControl);
  }

  /**
   * Returns the long label for this node.
   *
   * @return  the long label for this node
   */
  public String getLongLabel()
  {
    return getShortLabel();
  }

  /**
   * Returns the icon.
   *
   * @return  the icon
   */
  public Icon getIcon()
  {
    return OracleIcons.getIcon("folder.png");
  }

  /**
   * @return if this element may have children.
   */
  public boolean mayHaveChildren()
  {
    return true;
  }

  /**
   * User requested deletion of this node and/or delete was pressed while this
   * node was selected.  If the node supports deletion the implementation should
   * commit the change.
   *
   * @return   true if the node can be deleted.
   */
  public final boolean whenDelete(boolean doit)
  {
    boolean ret = false;
    Element parentElement = getParent();

    // A node whose parent is not a GenericNode, including a root with a null parent, reports that
    // it cannot be deleted.
    if (parentElement instanceof GenericNode)
    {
      GenericNode genericParent = (GenericNode)parentElement;
      // The raw parent type makes this call resolve to whenDelete(Element, boolean) on the parent.
      ret = genericParent.whenDelete(this, doit);
    }

    return ret;
  }

  /**
   * User requested deleting of the specified child node of this node and/or delete
   * was pressed while the child node was selected.
   *
   * @param childNode   the child node to be deleted
   * @return   true if the child node can be deleted.
   */
  public boolean whenDelete(E childNode, boolean doit)
  {
    return false;
  }

  /**
   * User requested renaming of this node and/or rename was pressed while this
   * node was selected.  If the node supports renaming the implementation should
   * commit the change.
   *
   * @param   newName the new name for the node.
   *
   * @return   true if the node can be renamed.
   */
  public final boolean whenRename(String newName, boolean doit)
  {
    boolean ret = false;
    Element parentElement = getParent();

    if (parentElement instanceof GenericNode)
    {
      GenericNode genericParent = (GenericNode) parentElement;
      ret = genericParent.whenRename(this, newName, doit);
    }

    return ret;
  }

  /**
   * User requested renaming of the specified child node of this node and/or rename
   * was pressed while the specified child node was selected.  The caller
   * specifies the new name for the node.  If the node supports renaming the
   * implementation should commit the change.
   *
   * @param childNode the child node to be renamed
   * @param newName the new name
   * @return true if the child node can be renamed
   */
  protected boolean whenRename(E childNode, String newName, boolean doit)
  {
    return false;
  }

  /**
   * Handles a request to display the properties dialog.
   *
   * @param context the context
   * @param doit if <code>true</code> the operation should be performed, if
   *             <code>false</code> this method should return <code>true</code>
   *             only if this object supports a properties dialog
   * @return <code>true</code> if a properties dialog will be displayed
   */
  public boolean whenProperties( Context context, boolean doit )
  {
    return(false);
  }

  /**
   * Forces this node and all children to reload.
   */
  public final void forceRefresh()
  {
    // The subclass state is reset before the event is fired, so listeners that re-query children
    // trigger a new fetch.
    forceRefreshImpl();
    UpdateMessage.fireStructureChanged(this);
  };

  protected void forceRefreshImpl()
  {
  }

  /**
   * Sets the appropriate attributes for the specified child element.
   * @param element -  the child element.
   */
  protected void setAttributes(E element)
  {
    // Null children are ignored. Others become read-only and cannot be erased, removed, deleted or
    // renamed.
    if (element != null)
    {
      Attributes attrs = element.getAttributes();
      attrs.set( ElementAttributes.READ_ONLY );
      attrs.unset( ElementAttributes.ERASEABLE );
      attrs.unset( ElementAttributes.REMOVEABLE );
      attrs.unset( ElementAttributes.DELETEABLE );
      attrs.unset( ElementAttributes.RENAMEABLE );
    }
  }

  /**
   * Returns the fully qualified path of this node by recursing back to the root node.
   *
   * @return fully qualified path for this node
   */
  final String getFullPath()
  {
    Element parent = getParent();
    String name = getShortLabel();

    if (parent instanceof GenericNode)
    {
      GenericNode genericParent = (GenericNode)parent;
      // Every segment ends with "/". For example, root "A" with child "B" gives "A/B/".
      return genericParent.getFullPath() + name + "/";
    }
    else
      return name + "/";
  }
  /**
   * Returns the path of this node relative to the nearest ancestor whose class
   * is the specified type; that ancestor itself is not part of the path.
   *
   * @param parentType the class of the ancestor to stop at
   * @return the relative path for this node
   */
  final String getPathFrom(Class parentType)
  {    
    Element parent = getParent();
    String myName = getShortLabel()+"/";
    // This is an exact class match, not instanceof, so subclasses of parentType do not stop the
    // walk. Without a match, the path runs up to the last GenericNode ancestor.
    if (parent != null && (parent.getClass() != parentType))
    {
      
      if (parent instanceof GenericNode)
      {
         GenericNode genericParent = (GenericNode)parent;
         // For example, with ancestor chain X (parentType) > P > this node "c", this gives "P/c/".
         return genericParent.getPathFrom(parentType) + myName;
      }
    } 
   
    return  myName;    
    
  }
  /**
   * Returns the element comparator to sort the children of this node.
   *
   * @return  the element comparator
   */
  protected Comparator<Element> getElementComparator()
  {
    // Subclasses may override this to change the order of both fetched and displayed children.
    return ELEMENT_COMPARATOR;
  }
}
