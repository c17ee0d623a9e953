package oracle.jdevimpl.rescat2.net;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.UnknownServiceException;

import oracle.adf.rc.resource.Resource;
import oracle.jdeveloper.rescat2.nodes.ResourceNodeFactory;

/**
 * Implements a <code>URLStreamHandlerFactory</code> that creates
 * URLStreamHandlers for the "jdev.rc" resource protocols.
 */

public final class RCURLStreamHandlerFactory implements URLStreamHandlerFactory {
    /**
     * Public do-nothing constructor.
     */
    public RCURLStreamHandlerFactory() {
    }

    /**
     * Creates and returns a new URLStreamHandler if the protocol is one of
     * the "jdev.rc" resource protocols.
     *
     * @param protocol   the protocol to ask for a stream handler.
     * @return URLStreamHandler       a protocol handler for the requested type,
     *                                null if no support.
     * @see java.net.URLStreamHandler
     * @see java.net.URL#URL(String, java.lang.String, java.lang.String)
     * @see java.net.URLStreamHandler#openConnection(java.net.URL)
     */
    public URLStreamHandler createURLStreamHandler(String protocol) {
        // All "jdev.rc" protocols are handled the same way
        if (protocol.startsWith("jdev.rc")) {
            // Every protocol starting with "jdev.rc" gets a new handler. Null lets the URL class
            // look for another handler.
            return new RCURLStreamHandler();
        } else {
            return null;
        }
    }

    /**
     * A stream handler that opens connections on URL's which point to
     * resources of the resource catalog.
     *
     * @see RCURLConnection
     */
    private static class RCURLStreamHandler extends URLStreamHandler {
        /**
         * Public do-nothing constructor.
         */
        public RCURLStreamHandler() {
            super();
        }

        /**
         * Opens a connection to the object referenced by the URL argument.
         *
         * @param url the URL that this connects to.
         * @return a <code>URLConnection</code> object for the <code>URL</code>.
         * @exception IOException  if an I/O error occurs while opening the
         *                         connection.
         */
        public URLConnection openConnection(URL url) throws IOException {
            // Each call builds a fresh connection, and nothing is resolved until connect.
            return (new RCURLConnection(url));
        } // openConnection

    } // class RCURLStreamHandler

    /**
     * The URLConnection which opens the connection to the underlying 
     * resource.
     *
     * @see URLConnection
     */
    private static class RCURLConnection extends URLConnection {
        // The resource that got resolved by this connection:
        private Resource _res;

        // The Transferable that got resolved with the resource:
        private Transferable _trans;

        /**
         * Creates a URL connection to a specified URL.
         * <p>A connection to the object referenced by the URL is not created. </p>
         *
         * @param url   the specified URL.
         * @see java.net.URL
         */
        private RCURLConnection(URL url) {
            super(url);
            _res = null;
            _trans = null;
        } // constructor RCURLConnection


        /**
         * Resolves the resource identified by the URL and obtains its
         * <code>Transferable</code>.
         * @exception IOException
         * <ul><li> If the resource identified by the
         * <code>URL</code> I'm pointing at could not be resolved or has no
         * <code>Transferable</code>.</li>
         * <li> If there was a problem obtaining the
         * <code>Transferable</code> from the resolved resource.</li>
         * </ul>
         */
        public void connect() throws IOException {
            _res =
                ResourceNodeFactory.getInstance().resolveURL(url);

            // connected is set only once a Transferable is obtained. A failed connect leaves the
            // connection unconnected, so getInputStream tries again.
            try {
                if (_res != null) {
                    _trans = _res.getTransferable();
                }
                // Both an unresolved URL and a resource without a Transferable end up here.
                if (_trans == null) {
                    throw new IOException("Unique resource not found at " +
                                          url.getPath());
                }
                // Opening the connection was successful:
                connected = true;
            } catch (IOException ioe) {
                // IOExceptions pass through unchanged. Any other failure is wrapped with its cause
                // kept, so callers see only the declared IOException.
                throw ioe;
            } catch (Exception e) {
                IOException ioe = new IOException(e.getLocalizedMessage());
                ioe.initCause(e);
                throw ioe;
            }
        } // connect

        /**
         * Returns an input stream that reads from this open connection.
         *
         * @return     an input stream that reads from this open connection.
         * @exception  IOException  if an I/O error occurs while creating
         *             the input stream or obtaining its
         *             <code>InputStream</code> from the resolved resource.
         *
         *
         * @see #connect()
         */
        public InputStream getInputStream() throws IOException {
            InputStream is = null;

            // Connecting is lazy, so callers need not call connect() first.
            if (!connected) {
                connect();
            }

            // First try to get an InputStream from the Resource
            // that got resolved by the URL:
            is = getTransferData(InputStream.class);

            if (is == null) {
                // The base URLConnection throws UnknownServiceException here. A resource whose
                // Transferable offers no InputStream flavour therefore fails at this point.
                try {
                    is = super.getInputStream();
                } catch (IOException ioe) {
                    throw ioe;
                } catch (Exception e) {
                    IOException ioe = new IOException(e.getLocalizedMessage());
                    ioe.initCause(e);
                    throw ioe;
                }
            }
            if (is == null) {
                IOException ioe =
                    new IOException("Failed to obtain InputStream from Resource [" +
                                    url + "]");
                throw ioe;
            } else {
                return is;
            }
        } // getInputStream

        /**
         * Needs a successful connect, because _trans is used directly. Every flavour whose
         * representation class fits flavorClass is fetched and the last one wins. The result is
         * returned only if it is an InputStream, otherwise null.
         */
        private InputStream getTransferData(Class flavorClass) throws IOException {
            /* get data for the specified data flavor. */

            Object transferData = null;
            DataFlavor[] dataFlavors = _trans.getTransferDataFlavors();

            for (int i = 0; i < dataFlavors.length; ++i) {
                if (flavorClass.isAssignableFrom(dataFlavors[i].getRepresentationClass())) {
                    try {
                        // A stream fetched for an earlier flavour is closed before it is replaced.
                        if (transferData instanceof InputStream)
                            ((InputStream)transferData).close();
                        transferData = _trans.getTransferData(dataFlavors[i]);
                    } catch (UnsupportedFlavorException ex) {
                        // UnknownServiceException is an IOException, so this stays within the
                        // declared exception.
                        throw new UnknownServiceException("Resource [" +
                                                          url + "] does expose an InputStream via its Transferable");
                    }
                }
            }
            if (transferData instanceof InputStream) {
                return (InputStream)transferData;
            }

            return null;

        } // getTransferData
    } // class RCURLConnection

}
