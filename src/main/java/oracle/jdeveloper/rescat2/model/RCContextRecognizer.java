/*
 * Contract for deciding whether a catalog context at a URL can be shown, and for building its
 * DirContextNode under a given parent.
 */
package oracle.jdeveloper.rescat2.model;

import java.net.URL;

import oracle.adf.rc.core.CatalogContext;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;

public interface RCContextRecognizer 
{
  public boolean canCreate(URL url, CatalogContext ctx);
  public DirContextNode createNode(URL url, CatalogContext ctx, DirContextNode parent);
}
