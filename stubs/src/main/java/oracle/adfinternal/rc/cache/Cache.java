// Stand-in for the resource-catalog runtime: oracle.adfinternal.rc.cache.Cache, something an adapter caches and can clear.
package oracle.adfinternal.rc.cache;

public interface Cache {
    void clear();
}
