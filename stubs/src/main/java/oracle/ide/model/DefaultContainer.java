// Stand-in for the IDE host: oracle.ide.model.DefaultContainer, a folder whose changes tell the trees.
package oracle.ide.model;

public class DefaultContainer extends DefaultFolder {
    public DefaultContainer() {
    }
    public void add(Element e, boolean notify) {
        _children.add(e);
        if (notify) UpdateMessage.fireStructureChanged(this);
    }
    public void removeAll(boolean notify) {
        _children.clear();
        if (notify) UpdateMessage.fireStructureChanged(this);
    }
}
