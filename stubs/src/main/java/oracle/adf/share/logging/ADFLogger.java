// Stand-in for an outside library of the IDE: type oracle.adf.share.logging.ADFLogger, members the project calls only.
package oracle.adf.share.logging;

public class ADFLogger {
    public void fine(javax.naming.NameNotFoundException a0) {}
    public void logp(java.util.logging.Level a0, String a1, String a2, String a3, Object a4) {}
    public void logp(java.util.logging.Level a0, String a1, String a2, String a3, Object[] a4, Exception a5) {}
}
