// Stand-in for an outside library of the IDE: oracle.jdeveloper.builder.AbstractBuilderModel, what a builder (a File > New
// wizard) makes, for the context it was started in.
package oracle.jdeveloper.builder;

import oracle.ide.Context;
import oracle.ide.model.Node;

public abstract class AbstractBuilderModel {
    private final Context _context;

    protected AbstractBuilderModel(Context context) {
        _context = context;
    }
    public Context getContext() { return _context; }

    /** Makes the new node; null where nothing was made. */
    public abstract Node build() throws java.io.IOException;
}
