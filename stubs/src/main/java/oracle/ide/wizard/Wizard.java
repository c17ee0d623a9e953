// Stand-in for the IDE host: oracle.ide.wizard.Wizard, something the IDE runs for a context (a connection type's dialog)
package oracle.ide.wizard;

import oracle.ide.Context;

public abstract class Wizard {
    public Wizard() {
    }

    /** Runs the wizard; true if it finished (rather than was cancelled). */
    public abstract boolean invoke(Context context);
}
