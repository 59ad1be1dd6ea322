/*
 * When checkUpdate is true in the configuration, the constructor builds an Updater with a fixed
 * id, the plugin version from Options and SSL turned on. It reads the status once, during
 * construction, and records the result in KeepMyLife.isNewestVersion.
 */
package org.lorlevio.keepmylife.Schedulers;

import org.lorlevio.keepmylife.KeepMyLife;
import org.lorlevio.keepmylife.Options;
import org.lorlevio.keepmylife.Util.Configuration;
import org.lorlevio.keepmylife.Util.Updater;

public class CheckUpdate {
    public CheckUpdate(){
        if(Configuration.config.getBoolean("checkUpdate")){
            final Updater.Status s = new Updater(new Updater.InitUpdater() {
                @Override
                public String id() {
                    return "1501986116";
                }

                @Override
                public String version() {
                    return Options.pluginVersion;
                }

                @Override
                public Boolean useSSL() {
                    return true;
                }

                @Override
                public Runnable onError(String error) {
                    // Both callbacks return empty runnables, so only the returned status has any
                    // effect.
                    return new Runnable() {
                        @Override
                        public void run() {

                        }
                    };
                }

                @Override
                public Runnable onSuccess() {
                    return new Runnable() {
                        @Override
                        public void run() {

                        }
                    };
                }
            }).getStatus();
            // Only NEWEST and OUTDATED set the flag; any other status leaves isNewestVersion as it
            // was.
            if(s.equals(Updater.Status.NEWEST)){
                KeepMyLife.isNewestVersion = true;
            }
            if(s.equals(Updater.Status.OUTDATED)){
                KeepMyLife.isNewestVersion = false;
            }
        }
    }
}
