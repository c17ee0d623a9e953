// Stand-in for the IDE host: type oracle.ide.config.ClientSetting, members the project calls only.
package oracle.ide.config;

public class ClientSetting {
    public static oracle.ide.config.ClientSetting findOrCreate(String a0) { throw new UnsupportedOperationException(); }
    public Object getData(String a0) { throw new UnsupportedOperationException(); }
    public void putData(String a0, oracle.jdeveloper.rescat2.util.Settings a1) {}
}
