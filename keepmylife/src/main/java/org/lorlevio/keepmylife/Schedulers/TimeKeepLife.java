/*
 * Polls the configured worlds on a repeating synchronous task and detects switches between day and
 * night, using time_begin_night as the threshold. On each switch it sends the configured message
 * and can show a title, an action bar and a sound to the world's players. It also rewrites that
 * world's entry in PlayerDamage.listWorldsKeep, which the damage listener reads to decide
 * protection. The last seen phase of each world lives in the static isNight map, and each call to
 * start schedules another task that shares that map.
 */
package org.lorlevio.keepmylife.Schedulers;

import java.util.LinkedHashMap;

import org.lorlevio.keepmylife.KeepMyLife;
import org.lorlevio.keepmylife.Listeners.PlayerDamage;
import org.lorlevio.keepmylife.Util.Configuration;
import org.lorlevio.keepmylife.Util.Strings;
import org.lorlevio.spaciouslib.Converter.DataTypes;
import org.lorlevio.spaciouslib.Utils.GameVersion;
import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class TimeKeepLife {
    /**
     * Last seen phase for each world, where true means night. A missing key means this task has
     * not yet handled the world.
     */
    private static LinkedHashMap<World, Boolean> isNight = new LinkedHashMap<>();
    private static boolean isDay(Long time){
        // Day is the range from 0 up to, but not including, the threshold. Any ".L" in the config
        // string is replaced by "L" before DataTypes parses it as a long, and the value is re-read
        // on every call. Example: with a threshold of 13000, time 12999 is day and 13000 is night.
        return (time < new DataTypes().toLong(Configuration.config.getString("time_begin_night").replace(".L", "L")) && 0L <= time);
    }
    public static void start(){
        // The delay and the period are both check_daynight_interval, in ticks. A sync task runs on
        // the main thread, as do damage events, so the two never touch listWorldsKeep at the same
        // time.
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(KeepMyLife.plugin, new Runnable() {
            @Override
            public void run() {
                // When this flag is off, nothing runs and listWorldsKeep keeps its entries, but
                // PlayerDamage checks the same flag, so protection stops anyway.
                if(Configuration.config.getBoolean("keep_life_dayNight.enable")){
                    for(String wd : Configuration.config.getStringList("keep_life_dayNight.worlds")){
                        // Configured names with no loaded world are skipped on every run.
                        if(Bukkit.getServer().getWorld(wd) != null){
                            World w = Bukkit.getServer().getWorld(wd);
                            Long time = w.getTime();
                            // On first sighting the inverse of the current phase is stored, so one
                            // of the checks below fires at once. The world then gets its
                            // announcement and its listWorldsKeep entry on the first run. Example:
                            // at time 6000 with threshold 13000, isDay is true, so true is stored,
                            // and the night-to-day branch runs.
                            if(isNight.get(w) == null){
                                if(isDay(time)){
                                    isNight.put(w, true);
                                }
                                if(!isDay(time)){
                                    isNight.put(w, false);
                                }
                            }
                            // Night-to-day switch, using the same range test as isDay.
                            if(isNight.get(w) && time < new DataTypes().toLong(Configuration.config.getString("time_begin_night").replace(".L", "L")) && 0L <= time){
                                isNight.put(w, false);
                                Strings.sendGlobal(Configuration.config.getString("keep_life_dayNight.messages.begin_day").replace("<world>", w.getName()), w);
                                Strings.sendSender(Configuration.config.getString("keep_life_dayNight.messages.begin_day").replace("<world>", w.getName()));
                                if(Configuration.config.getBoolean("keep_life_dayNight.title.enable")){
                                    new RunTitle().send(Configuration.config.getString("keep_life_dayNight.title.begin_day.title"), Configuration.config.getString("keep_life_dayNight.title.begin_day.subtitle"), w, Configuration.config.getInt("keep_life_dayNight.title.delay"));
                                }
                                if(Configuration.config.getBoolean("keep_life_dayNight.actionbar.enable")){
                                    new RunActionbar().send(Configuration.config.getString("keep_life_dayNight.actionbar.begin_day"), w, Configuration.config.getInt("keep_life_dayNight.actionbar.delay"));
                                }
                                if(Configuration.config.getBoolean("keep_life_dayNight.sound.day.enable")){
                                    for(Player p : w.getPlayers()) {
                                        if(GameVersion.is1_9Above()){
                                            // The configured name is upper-cased and looked up
                                            // with Sound.valueOf, which throws
                                            // IllegalArgumentException for a name the running
                                            // server lacks. Servers below 1.9 read the v1_8 key.
                                            // Volume 2 and pitch 0.5 are fixed.
                                            w.playSound(p.getLocation(), Sound.valueOf(Configuration.config.getString("keep_life_dayNight.sound.day.other").toUpperCase()), 2, 0.5F);
                                        }else{
                                            w.playSound(p.getLocation(), Sound.valueOf(Configuration.config.getString("keep_life_dayNight.sound.day.v1_8").toUpperCase()), 2, 0.5F);
                                        }
                                    }
                                }
                                // The world is removed before it may be re-added, so this code
                                // never adds a second entry for it; the world stays protected
                                // during the day only when keep_day is set.
                                if(PlayerDamage.listWorldsKeep.contains(w)){
                                    PlayerDamage.listWorldsKeep.remove(w);
                                }
                                if(Configuration.config.getBoolean("keep_life_dayNight.keep_day")){
                                    PlayerDamage.listWorldsKeep.add(w);
                                }
                            }
                            // Day-to-night switch: any time at or above the threshold.
                            if(!isNight.get(w) && time >= new DataTypes().toLong(Configuration.config.getString("time_begin_night").replace(".L", "L"))){
                                isNight.put(w, true);
                                Strings.sendGlobal(Configuration.config.getString("keep_life_dayNight.messages.begin_night").replace("<world>", w.getName()), w);
                                Strings.sendSender(Configuration.config.getString("keep_life_dayNight.messages.begin_night").replace("<world>", w.getName()));
                                if(Configuration.config.getBoolean("keep_life_dayNight.title.enable")){
                                    new RunTitle().send(Configuration.config.getString("keep_life_dayNight.title.begin_night.title"), Configuration.config.getString("keep_life_dayNight.title.begin_night.subtitle"), w, Configuration.config.getInt("keep_life_dayNight.title.delay"));
                                }
                                if(Configuration.config.getBoolean("keep_life_dayNight.actionbar.enable")){
                                    new RunActionbar().send(Configuration.config.getString("keep_life_dayNight.actionbar.begin_night"), w, Configuration.config.getInt("keep_life_dayNight.actionbar.delay"));
                                }
                                if(Configuration.config.getBoolean("keep_life_dayNight.sound.night.enable")){
                                    for(Player p : w.getPlayers()) {
                                        if(GameVersion.is1_9Above()){
                                            w.playSound(p.getLocation(), Sound.valueOf(Configuration.config.getString("keep_life_dayNight.sound.night.other").toUpperCase()), 2, 0.5F);
                                        }else{
                                            w.playSound(p.getLocation(), Sound.valueOf(Configuration.config.getString("keep_life_dayNight.sound.night.v1_8").toUpperCase()), 2, 0.5F);
                                        }
                                    }
                                }
                                if(PlayerDamage.listWorldsKeep.contains(w)){
                                    PlayerDamage.listWorldsKeep.remove(w);
                                }
                                // With keep_night on and keep_day off, the world is protected only
                                // from this switch until the next day switch.
                                if(Configuration.config.getBoolean("keep_life_dayNight.keep_night")){
                                    PlayerDamage.listWorldsKeep.add(w);
                                }
                            }
                        }
                    }
                }
            }
        }, Configuration.config.getInt("check_daynight_interval"), Configuration.config.getInt("check_daynight_interval"));
    }
}
