// Stand-in for the IDE host: oracle.bali.ewt.text.MultiLineLabel, read-only text that wraps at word boundaries
package oracle.bali.ewt.text;

import oracle.ide.controls.JWrappedLabel;

public class MultiLineLabel extends JWrappedLabel {
    public MultiLineLabel(String text) {
        super(text);
    }
}
