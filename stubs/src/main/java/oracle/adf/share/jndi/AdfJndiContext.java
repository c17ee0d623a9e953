// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.share.jndi.AdfJndiContext, members the project calls only.
package oracle.adf.share.jndi;

public abstract class AdfJndiContext implements javax.naming.Context {
    public void save() {}
}
