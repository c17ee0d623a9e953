package oracle.jdeveloper.rescat2.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.config.ClientSetting;
import oracle.ide.util.Copyable;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;

/**
 * Settings for Resource Palette.
 */
public final class Settings extends HashStructureAdapter implements Copyable 
{
    /**
     * KEY names the entry in the ClientSetting data. KEY_SETTINGS names the stored structure read
     * by getInstance.
     */
    public static final String KEY = "settings_key";
    public static final String KEY_SETTINGS = "ResourcePaletteOptions";
    
    private static final String RC_INSTANCE_ID = "rcInstanceId";
    private static final String ROOT_MDS_PACKAGE = "rootMdsPackage";
    private static final String DEFAULT_SECURITY_PRINCIPAL = "defaultSecurityPrincipal";
    private static final String FILTERS = "filters";
    private static final String PALETTE_VISIBLE = "resourcePaletteVisible";

    public Settings()
    {
        this(HashStructure.newInstance());
    }

    private Settings(HashStructure hashStructure)
    {
        super(hashStructure);
    }

    /**
     * Wraps the structure held in prefs under KEY_SETTINGS, creating it when absent, so setters
     * write into prefs.
     */
    public static Settings getInstance(PropertyStorage prefs)
    {
        return new Settings(findOrCreate(prefs, KEY_SETTINGS));
    }
    
    public static List<String> getSettingsKeys()
    {
        List<String> settingsKeys = new ArrayList<String>(10);
        settingsKeys.add(KEY);
        
        return settingsKeys;
    }
    
    /**
     * Get the settings, creating and registering them if not present yet.
     * @return settings
     */
    public static Settings getSettings()
    {
        // Once registered, later calls return the same Settings instance.
        ClientSetting clientSetting = ClientSetting.findOrCreate("oracle.jdevimpl.rescat2");
        Settings settings = (Settings)clientSetting.getData(KEY); // NOI18N

        if (settings != null)
            return settings;
        
        settings = new Settings();
        clientSetting.putData(KEY, settings); // NOI18N

        return settings;
    }
    
    @Override
    public Object copyTo(Object target)
    {
        // a non-destructive operation, target either gets updated or created
        Settings copy = (target instanceof Settings) ?
                                    (Settings) target :
                                    new Settings();

        copy.setRcInstanceId(getRcInstanceId());
        copy.setRootMdsPackage(getRootMdsPackage());
        copy.setDefaultSecurityPrincipal(getDefaultSecurityPrincipal());
        
        return copy;
    }

    /**
     * Set the filter expression to be applied
     * to the objects found at a given path.
     * A null expression removes the filter.
     * 
     * @param path path to filter
     * @param expr filter expression, as a query expression string.
     */
    public void setFilter(String path, String expr)
    {
        // Paths are normalized first, so "a" and "a/" name the same filter.
        if (expr!=null)
            getFilters().putString(getNormalizedPath(path), expr);
        else
            getFilters().remove(getNormalizedPath(path));
    }

    /**
     * Remove filters on all paths below the given filter root path
     * @param root The filter-root path to remove
     */
    public void removeFilters(String root)
    {
        // Prefix match on normalized paths: root "a" becomes "a/", which matches "a/" and "a/b/"
        // but not "ab/".
        String normalizedRoot = getNormalizedPath(root);
        HashStructure filters = getFilters();
        Set<String> paths = filterPaths();

        for ( String path : paths )
            if ( path.startsWith(normalizedRoot) )
                filters.remove(path);
    }

    /**
     * Rename a filter from oldPath to newPath.
     * If there is a filter for oldPath, it is removed and a filter
     * for newPath added.
     * If the path in a filter is a subpath to oldPath,
     * the path is modified to newPath, as required.
     * @param oldPath The original filter path
     * @param newPath The new filter path
     */
    public void renameFilter(String oldPath, String newPath)
    {
        // Example: renaming "a" to "x" moves the filter at "a/b/" to "x/b/" with the same
        // expression. A path like "ab/" is left alone because "a/" is not its prefix.
        oldPath = getNormalizedPath(oldPath);
        newPath = getNormalizedPath(newPath);
        int oldPathCharCount = oldPath.length();
        HashStructure filters = getFilters();
        Set<String> paths = filterPaths();

        for ( String path : paths )
        {
            if ( !path.startsWith(oldPath) )
                continue;

            String value = filters.getString(path);
            filters.remove(path);

            String suffix = path.substring(oldPathCharCount);
            String newFilterPath = newPath + suffix;
            filters.putString(newFilterPath, value);
        }
    }

    /**
     * Get the filter expression
     * applied to the objects found at 'path'.
     * 
     * @param path path
     *
     * @return The filter expression, as a query expression string.
     */
    public String getFilter(String path )
    {
        return getFilters().getString(getNormalizedPath(path));
    }

    /**
     * Ensure the given path "ends" with a slash.
     *
     * @param path a path
     *
     * @return the path ensured to end in slash
     */
    private static String getNormalizedPath(String path)
    {
        // "a" becomes "a/" and "a/" stays unchanged; path must not be null.
        if (!path.endsWith("/"))
        {
            path = path + "/";
        }
        return path;
    }
    
    public String getDefaultSecurityPrincipal()
    {
        // Getters return the given default while the key is unset.
        return _hash.getString(DEFAULT_SECURITY_PRINCIPAL, "rcsTestPrincipal"); // Default value
    }
    
    public void setDefaultSecurityPrincipal(String defaultSecurityPrincipal)
    {
        _hash.putString(DEFAULT_SECURITY_PRINCIPAL, defaultSecurityPrincipal);
    }
    
    public String getRcInstanceId()
    {
        return _hash.getString(RC_INSTANCE_ID, "oracle.rcs.test.instance"); // Default value
    }

    public void setRcInstanceId(String rcInstanceId)
    {
        _hash.putString(RC_INSTANCE_ID, rcInstanceId);
    }

    public boolean getPaletteVisible()
    {
        // The palette counts as visible until set otherwise.
        return _hash.getBoolean(PALETTE_VISIBLE, true);
    }

    public void setPaletteVisible(boolean bVisible)
    {
        _hash.putBoolean(PALETTE_VISIBLE, bVisible);
    }
    
    public String getRootMdsPackage()
    {
        return _hash.getString(ROOT_MDS_PACKAGE, "/jdeveloper/catalogs"); // NOI18N
    }

    public void setRootMdsPackage(String rootMdsPackage)
    {
        _hash.putString(ROOT_MDS_PACKAGE, rootMdsPackage);
    }

    public HashStructure getFilters()
    {
        return _hash.getOrCreateHashStructure(FILTERS);
    }
    
    /**
     * Nested structures are flattened into "parent/child" keys, and leaf values are cast to
     * String.
     */
    public Map<String, String> getFilterMap()
    {
        Map<String, String> filterMap = new HashMap<String, String>();
        HashStructure filters = getFilters();
        Set<String> keys = filterPaths();

        for ( Iterator iter = keys.iterator(); iter.hasNext(); )
        {
            String key = (String)iter.next();
            Object obj = filters.getObject(key);
            if ( obj instanceof HashStructure )
            {
                populateFilterMap(filterMap, (HashStructure) obj, key);
                continue;
            }

            String value = (String)obj;
            filterMap.put(key, value);
        }

        return filterMap;
    }

    /**
     * Example: key "a" holding "b", which holds "c" = expr, yields "a/b/c" -> expr.
     */
    private void populateFilterMap(Map filterMap, HashStructure filters, String key)
    {
        Set<String> keys = filters.keySet();
        for ( Iterator iter = keys.iterator(); iter.hasNext(); )
        {
            String childKey = (String)iter.next();
            Object obj = filters.getObject(childKey);
            if ( obj instanceof HashStructure )
            {
                populateFilterMap(filterMap, (HashStructure) obj, key + "/" + childKey);
                continue;
            }

            String value = (String)obj;
            filterMap.put(key + "/" + childKey, value);
        }
    }

    private Set<String> filterPaths()
    {
        return getFilters().keySet();
    }

    /**
     * Replaces all filters. Keys are stored as given, without the trailing-slash normalization
     * used by setFilter.
     */
    public void setFilterMap(Map<String, String> filterMap)
    {
        HashStructure filters = getFilters();

        filters.clear();

        for ( Map.Entry<String, String> entry : filterMap.entrySet() )
            filters.putString(entry.getKey(), entry.getValue());
    }
}
