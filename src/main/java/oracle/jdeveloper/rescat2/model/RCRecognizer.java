/*
 * Contract for deciding whether a repository resource at a URL can be shown, and for building the
 * IDE Element for it.
 */
package oracle.jdeveloper.rescat2.model;

import java.net.URL;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;

public interface RCRecognizer 
{
  public boolean canCreate(URL url, Resource res);
  public Element createElement(URL url, Resource res);
}
