/*
 * Stores micro-app configurations in a map under sequential integer ids starting at 1, and looks
 * them up by id; an id never assigned returns null.
 */
package in.ixvevan.bplatform.appmanagement;

import java.util.HashMap;

public class LauncherConfiguration {
    static public HashMap<Integer, MicroAppConfiguration> microAppList;
    public Integer microAppsNumber = 1;

    public LauncherConfiguration()
    {
        // The map is static, so each constructor call replaces the one map shared by all
        // instances.
        microAppList = new HashMap<>();
    }

    public void AddMicroAppConfiguration(MicroAppConfiguration MicroAppConfiguration)
    {
        microAppList.put(microAppsNumber, MicroAppConfiguration);
        microAppsNumber++;
    }

    public MicroAppConfiguration getMicroAppConfigurationById(Integer microAppId){
        return microAppList.get(microAppId);
    }
}
