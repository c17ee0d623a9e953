// Stand-in for the resource-catalog runtime: type oracle.adfinternal.rc.cache.Cache, members the project calls only.
package oracle.adfinternal.rc.cache;

public class Cache {
    public void clear() {}
}
