// Stand-in for the runtime's logging: oracle.adf.share.logging.ADFLogger, a thin layer over java.util.logging.
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class ADFLogger {
    private final Logger _logger;

    public ADFLogger(String name) {
        _logger = Logger.getLogger(name);
    }
    public void fine(Throwable t) {
        _logger.log(Level.FINE, String.valueOf(t), t);
    }
    public void logp(Level level, String sourceClass, String sourceMethod, String msg, Object param) {
        if (param instanceof Throwable) {
            _logger.logp(level, sourceClass, sourceMethod, msg, (Throwable) param);
        } else if (param instanceof Object[]) {
            _logger.logp(level, sourceClass, sourceMethod, msg, (Object[]) param);
        } else {
            _logger.logp(level, sourceClass, sourceMethod, msg, param);
        }
    }
    public void logp(Level level, String sourceClass, String sourceMethod, String msg, Object[] params, Exception e) {
        LogRecord r = new LogRecord(level, msg);
        r.setSourceClassName(sourceClass);
        r.setSourceMethodName(sourceMethod);
        r.setParameters(params);
        r.setThrown(e);
        r.setLoggerName(_logger.getName());
        _logger.log(r);
    }
}
