// Stand-in for the SpaciousLib library (not served here).
package org.lorlevio.spaciouslib.Utils;

import org.bukkit.Bukkit;

public class GameVersion {
    public static boolean is1_9Above(){
        String[] version = Bukkit.getServer().getBukkitVersion().split("[.-]");
        return Integer.parseInt(version[0]) > 1 || Integer.parseInt(version[1]) >= 9;
    }
}
