/*
 * Sets the static plugin reference, copies config.yml and messages/en.yml into the plugin folder
 * when they are absent, and loads them through Configuration. If that load left the plugin
 * disabled, it stops there. Otherwise it registers PlayerDamage and starts TimeKeepLife,
 * CheckUpdate and WelcomeMessages.
 */
package org.lorlevio.keepmylife;

import java.io.File;

import org.lorlevio.keepmylife.Listeners.PlayerDamage;
import org.lorlevio.keepmylife.Schedulers.CheckUpdate;
import org.lorlevio.keepmylife.Schedulers.TimeKeepLife;
import org.lorlevio.keepmylife.Schedulers.WelcomeMessages;
import org.lorlevio.keepmylife.Util.Configuration;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, created by the server.
 */
public class KeepMyLife extends JavaPlugin {
    public static KeepMyLife plugin;
    /**
     * Set by CheckUpdate.
     */
    public static Boolean isNewestVersion;

    @Override
    public void onEnable(){
        // This must come before the Options use below, because Options' static fields read the
        // version through this field and would otherwise throw NullPointerException.
        plugin = this;
        for(String f : new String[]{"config.yml", "messages/en.yml"}){
            if(!new File(Options.pluginDir + f).exists()){
                saveResource(f, false);
            }
        }
        Configuration.load();
        // An outdated title_manager setting disables the plugin while loading.
        if(!isEnabled()){
            return;
        }
        Bukkit.getPluginManager().registerEvents(new PlayerDamage(), this);
        TimeKeepLife.start();
        new CheckUpdate();
        new WelcomeMessages().start();
    }
}
