// Stand-in for the IDE host: oracle.ide.util.IdeUtil, host utilities: the encoding the IDE saves files in.
package oracle.ide.util;

import java.nio.charset.Charset;

public class IdeUtil {
    /** The IANA name of the IDE's file encoding (the platform's default charset in this host). */
    public static String getIdeIanaEncoding() { return Charset.defaultCharset().name(); }
}
