/*
 * Stores and loads a FileConnectionInfo in a connection naming context, which is either the
 * resource palette or the active workspace, chosen by the forPalette flag on each call. initialize
 * loads an existing entry into the _connInfo field; create binds that field under a new id and
 * update rebinds it, each after setting its root path and then flushing the context. So after
 * initialize, update rewrites the loaded object rather than a new one. nameExists and
 * validateNameSyntax check an id against the chosen context, and test checks a directory path
 * without touching stored state. Most naming errors are shown in an exception dialog rather than
 * thrown.
 */
package oracle.jdevimpl.connection.file.model;

import java.io.FileNotFoundException;

import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingException;

import oracle.adf.mbean.share.connection.file.FileConnectionInfo;
import oracle.adf.rc.connection.ConnectionNotFoundException;
import oracle.ide.Ide;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.connection.file.res.FSBundle;

public final class FileConnection {
    /**
     * Starts as an empty info, so create works without initialize; initialize replaces it with the
     * stored entry.
     */
    private FileConnectionInfo _connInfo = new FileConnectionInfo();
    
    
    public FileConnection() {
        super();
    }

    
    /**
     * findConnection returns null both when the id is unbound and when lookup failed (after
     * showing a dialog); either case becomes ConnectionNotFoundException.
     */
    public void initialize(boolean forPalette, String id) throws ConnectionNotFoundException {
        _connInfo = findConnection(getRescatContext(forPalette), id);
        if (_connInfo == null) {
            throw new ConnectionNotFoundException();
        }
    }
    
    
    /**
     * A duplicate id is rethrown so the caller can report it, and in that case nothing is flushed.
     * Other naming errors are shown in a dialog, and flushChanges still runs afterwards.
     */
    public void create(boolean forPalette, String id, String directoryPath) 
                       throws NameAlreadyBoundException {
        RescatContext rescatCtx = getRescatContext(forPalette);

        try {
            _connInfo.setRootPath(directoryPath);
            getNamingContext(rescatCtx).bind(id, _connInfo);
        } catch (NameAlreadyBoundException nabe) {
            throw nabe;
        } catch (NamingException ne) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ne);
        }

        // flush pending writes
        rescatCtx.flushChanges();
    }
    
    
    /**
     * rebind replaces any existing binding under id, or creates one if there is none.
     */
    public void update(boolean forPalette, String id, String directoryPath) {
        RescatContext rescatCtx = getRescatContext(forPalette);
        
        try {
            _connInfo.setRootPath(directoryPath);
            getNamingContext(rescatCtx).rebind(id, _connInfo);
        } catch (NamingException ne) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ne);
        }

        // flush pending writes
        rescatCtx.flushChanges();
    }
    
    
    /**
     * Returns true only if lookup succeeds. An unbound id gives false silently, and any other
     * naming error also gives false after a dialog.
     */
    public boolean nameExists(boolean forPalette, String id) {
        RescatContext rescatCtx = getRescatContext(forPalette);
        boolean exists = false;
        
        try {
            getNamingContext(rescatCtx).lookup(id);
            exists = true;
        } catch (NameNotFoundException nnfe) {
            exists = false;
        } catch (NamingException ne) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ne);
        }
        
        return exists;
    }
    

    /**
     * The parser obtained for the empty name parses names of the context itself. A syntax error
     * and any failure to get the parser both return false, with no dialog.
     */
    public boolean validateNameSyntax(boolean forPalette, String id) {
        RescatContext rescatCtx = getRescatContext(forPalette);
        
        try {
            NameParser parser = getNamingContext(rescatCtx).getNameParser("");
            try {
                parser.parse(id);
                return true;
            } catch(InvalidNameException ine) {
                return false;
            }
        } catch (NamingException ne) {
            return false;
        }
    }

    
    /**
     * Returns the success text from the bundle unless resolving the root directory throws
     * FileNotFoundException, in which case that exception's message is returned; other exceptions
     * propagate.
     */
    public String test(String directoryPath) {
        String msg = FSBundle.get("TEST_CONNECTION_SUCCESS");

        try {
            FileConnectionInfo info = new FileConnectionInfo(directoryPath);
            info.getRootDirectory();
        } catch (FileNotFoundException fnfe) {
            msg = fnfe.getMessage();
        }
        return msg;
    }

    
    public String getDirectoryPath() {
        return _connInfo.getRootPath();
    }

    
    private FileConnectionInfo findConnection(RescatContext rescatCtx, String id) {
        FileConnectionInfo connInfo = null;
        
        try {
            connInfo = (FileConnectionInfo) getNamingContext(rescatCtx).lookup(id);
        } catch (NameNotFoundException nnfe) {
            connInfo = null;
        } catch (NamingException ne) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ne);
        }
        
        return connInfo;
    }

    
    /**
     * true selects the resource palette context, false the active workspace's.
     */
    private RescatContext getRescatContext(boolean forPalette) {
        RescatContext ctx = null;

        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        
        if (forPalette) {
            ctx = registry.getResourcePaletteContext();
        } else {
            ctx = registry.getActiveWorkspaceContext();
        }
        
        return ctx;
    }
    
    
    private Context getNamingContext(RescatContext rescatCtx) {
        return rescatCtx.getConnectionContext();
    }
}
