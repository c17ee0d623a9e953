// Stand-in for the connection layer of the resource-catalog runtime: oracle.adf.share.jndi.AdfJndiContext,
// a naming context of connections that can be saved to its store.
package oracle.adf.share.jndi;

import oracle.adfinternal.rc.naming.BaseDirContext;

public abstract class AdfJndiContext extends BaseDirContext {
    /** Writes the bound connections to the store. */
    public abstract void save();
}
