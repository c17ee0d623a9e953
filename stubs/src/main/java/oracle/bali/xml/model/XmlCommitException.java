// Stand-in for the IDE host: oracle.bali.xml.model.XmlCommitException, an XmlModel transaction that could not be committed.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception {
    public XmlCommitException(String message, Throwable cause) {
        super(message, cause);
    }
}
