// Stand-in for the resource-catalog runtime: oracle.adf.rc.attribute.AttributeDescriptor, an attribute id with its prompt and values.
package oracle.adf.rc.attribute;

import java.util.Locale;

public class AttributeDescriptor {
    private final String _id;
    private final String _prompt;
    private final ListOfValues _lov;

    public AttributeDescriptor(String id, String prompt, ListOfValues lov) {
        _id = id;
        _prompt = prompt;
        _lov = lov;
    }
    public String getId() { return _id; }
    public ListOfValues getLOV() { return _lov; }
    public String getPrompt(Locale locale) { return _prompt; }
    public String toString() { return _prompt; }
}
