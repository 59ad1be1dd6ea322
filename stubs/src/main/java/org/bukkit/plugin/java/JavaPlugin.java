// Stand-in for the Bukkit server API (not served here).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    private boolean enabled;

    public void onEnable(){
    }

    public final boolean isEnabled(){
        return enabled;
    }

    // Protected in the real API, where the host's loader shares this package.
    public final void setEnabled(boolean enabled){
        if(this.enabled != enabled){
            this.enabled = enabled;
            // Unlike Bukkit, disabling calls no onDisable hook here.
            if(enabled){
                onEnable();
            }
        }
    }

    public final PluginDescriptionFile getDescription(){
        return description;
    }

    public void saveResource(String resourcePath, boolean replace){
        File file = new File("plugins/" + description.getName(), resourcePath);
        if(replace || !file.exists()){
            file.getParentFile().mkdirs();
            // A missing resource gives a NullPointerException here; Bukkit throws
            // IllegalArgumentException instead.
            try(InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)){
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }catch(IOException e){
                throw new IllegalArgumentException(e);
            }
        }
    }
}
