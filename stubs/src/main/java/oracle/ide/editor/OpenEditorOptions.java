// Stand-in for the IDE host: oracle.ide.editor.OpenEditorOptions, what to open (the context's selection) and how (flags).
package oracle.ide.editor;

import oracle.ide.Context;

public class OpenEditorOptions {
    private final Context _context;
    private int _flags;

    public OpenEditorOptions(Context context) {
        _context = context;
    }
    public Context getContext() { return _context; }
    public void setFlags(int flags, boolean on) { _flags = on ? _flags | flags : _flags & ~flags; }
    public int getFlags() { return _flags; }
}
