// Stand-in for the IDE host: type oracle.bali.xml.model.XmlCommitException, members the project calls only.
package oracle.bali.xml.model;

public class XmlCommitException extends Exception {
}
