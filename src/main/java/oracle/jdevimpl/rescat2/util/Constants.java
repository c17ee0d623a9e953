/*
 * Holds one shared string constant, PROTOCOL, for other code.
 */
package oracle.jdevimpl.rescat2.util;

public class Constants {

    public static final String PROTOCOL = "jdev.rc";

    public Constants() {
    }

}
