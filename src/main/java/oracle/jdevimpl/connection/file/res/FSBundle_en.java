package oracle.jdevimpl.connection.file.res;

/**
 * English file system bundle; all contents come from FSBundle.
 *
 */
public class FSBundle_en extends FSBundle {
    /**
     * Adds no entries, so English lookups resolve to FSBundle's contents.
     */
    public FSBundle_en() {
        super();
    }
}
