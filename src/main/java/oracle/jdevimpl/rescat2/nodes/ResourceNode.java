package oracle.jdevimpl.rescat2.nodes;

import java.net.URL;
import java.util.Locale;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.swing.Icon;

import oracle.adf.rc.resource.Resource;
import oracle.ide.model.DefaultElement;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;

/**
 * ResourceNode wraps an ADF Resource and give it access to icons and labels.
 */
public class ResourceNode extends DefaultElement {
    
    private Resource _resource;
    private String   _displayName;
    private Locale   _locale;
    private Icon     _icon;
    private URL      _url;
    private oracle.ide.model.Element _data;

    public ResourceNode(Resource resource, URL url) {
        _resource = resource;
        _locale = Locale.getDefault();
        _url = url;
        _data = null;
    }

    /**
     * A URL given at construction wins. Otherwise the "URL" attribute is read as a file path, and
     * a missing attribute fails here and is caught in getIcon.
     */
    private URL getResourceURL() throws NamingException {
        if (_url != null)
            return _url;

        Attributes attributes = _resource.getAttributes();
        Attribute urlAttribute = attributes.get("URL");
        String filePath = (String)urlAttribute.get();
        return URLFactory.newFileURL(filePath);
    }

    /**
     * @see Node#getShortLabel
     * return the shortlabel
     */
    public String getShortLabel() {
        // Cached after the first call. A null label is fetched again next time.
        if (_displayName == null) {
            _displayName = _resource.getShortLabel();
        }
        return _displayName;
    }
    
    /**
     * @see Node#getLongLabel
     * return the shortlabel
     */
    public String getLongLabel() {
        return getShortLabel();
    }
    
    /**
     * @see Node#getIcon
     * get the icon that matches the resource
     */
    public Icon getIcon() {
        // The resource's own icon comes first, then the icon of the IDE node for its URL, then the
        // default icon if that lookup throws. A null result is looked up again next call.
        if (_icon == null) {
            _icon = _resource.getIcon();
            if(_icon == null){
                try{
                    URL url = getResourceURL();
                    Node node = NodeFactory.findOrCreate(url);
                    _icon = node.getIcon();
                }catch (Exception e){
                    e.printStackTrace();
                    _icon = super.getIcon();
                }
            }
        }
        return _icon;
    }
    
    /**
     * get the resource.
     * @return The underlying resource.
     */
    public Resource getResource() {
        return _resource;
    }
    
    /**
     * get the data from node
     * @return the data
     */
    public Object getData(){
        // Falls back to this node when no element is set. setData(null) restores that.
        if (_data != null)
            return _data;
        return this;
    }
    
    
    /**
     * set data member
     * @param node the data element
     */
    public void setData(oracle.ide.model.Element node){
        _data = node;
    }



}
