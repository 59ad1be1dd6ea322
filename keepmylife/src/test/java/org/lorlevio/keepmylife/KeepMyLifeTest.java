/*
 * Runs KeepMyLife on StandInServer. serve builds two worlds and four players, and enable can
 * rewrite settings in a copy of the built config.yml before loading the plugin from
 * target/classes. Each test then advances ticks or fires damage events. Players and the console
 * log what they receive in their received lists, which the asserts read. Bukkit.setServer is
 * static, so each serve call swaps the server that every Bukkit.getServer call returns.
 */
package org.lorlevio.keepmylife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.lorlevio.keepmylife.Events.onKeepPlayerLife;
import org.lorlevio.keepmylife.Util.Configuration;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

// The default config.yml puts "world" under the day/night rule and whitelists "spawn".
public class KeepMyLifeTest {
    private StandInServer server;
    private StandInWorld world;
    private StandInPlayer player, op, member, guest;

    /**
     * Alex is alone in "world". Spawn holds an op, a player with keepmylife.keep, and a player
     * with neither, so the whitelist test can compare all three.
     */
    private void serve(String version){
        server = new StandInServer(version);
        Bukkit.setServer(server);
        world = server.addWorld("world");
        player = new StandInPlayer("Alex", world, false);
        StandInWorld spawn = server.addWorld("spawn");
        op = new StandInPlayer("Steve", spawn, true);
        member = new StandInPlayer("Ann", spawn, false);
        member.permissions.add("keepmylife.keep");
        guest = new StandInPlayer("Bob", spawn, false);
    }

    @Before
    public void setUp(){
        // Deleting both files makes onEnable copy fresh defaults. A file left by an earlier test
        // would otherwise be kept, since existing files are not overwritten.
        serve("1.12.2-R0.1-SNAPSHOT");
        new File("plugins/KeepMyLife/config.yml").delete();
        new File("plugins/KeepMyLife/messages/en.yml").delete();
    }

    // Settings are path, value pairs changed in the default config.yml.
    private JavaPlugin enable(Object... settings) throws Exception{
        if(settings.length > 0){
            FileConfiguration config = YamlConfiguration.loadConfiguration(new File("target/classes/config.yml"));
            for(int i = 0; i < settings.length; i += 2){
                config.set((String) settings[i], settings[i + 1]);
            }
            config.save(new File("plugins/KeepMyLife/config.yml"));
        }
        // Each call enables a new plugin instance on the current server, so a second call
        // registers listeners and tasks again.
        return server.load(new File("target/classes"));
    }

    @Test
    public void startWritesDefaultsLoadsAndRegisters() throws Exception{
        assertTrue(enable().isEnabled());
        assertTrue(new File("plugins/KeepMyLife/messages/en.yml").exists());
        assertEquals("en", Configuration.config.getString("lang"));
        assertEquals(1, server.listeners.size());
        assertEquals(2, server.tasks.size());
    }

    @Test
    public void welcomeMessagesReachEveryoneAfter20Ticks() throws Exception{
        enable();
        // Nothing is due after 19 ticks; the welcome text arrives on tick 20.
        server.tick(19);
        assertTrue(server.received.isEmpty());
        server.tick(1);
        assertTrue(server.received.contains("KeepMyLife 1.0 is enabled."));
        for(StandInPlayer p : Arrays.asList(player, op, member, guest)){
            assertTrue(p.received.contains("message KeepMyLife 1.0 is enabled."));
        }
        assertTrue(player.received.contains("sound ENTITY_FIREWORK_TWINKLE"));
    }

    @Test
    public void whitelistKeepsOperatorsAndPermittedOnly() throws Exception{
        enable("keep_life_dayNight.worlds", Arrays.asList("world", "spawn"));
        server.tick(20);
        final boolean[] seen = new boolean[1];
        // This listener is added after the plugin's listener, at NORMAL priority. Within that
        // priority it therefore runs later and records whether the event was cancelled by then.
        server.registerEvents(new Listener() {
            @EventHandler
            public void see(EntityDamageEvent e){
                seen[0] = e.isCancelled();
            }
        }, null);
        assertTrue(server.damageCancelled(player));
        assertTrue(server.damageCancelled(op) && seen[0]);
        assertTrue(server.damageCancelled(member));
        // Bob, who is neither op nor holds keepmylife.keep, is the only one whose damage goes
        // through.
        assertFalse(server.damageCancelled(guest));
    }

    @Test
    public void dayAndNightAreAnnouncedAndKeptByPhase() throws Exception{
        serve("1.8.8-R0.1-SNAPSHOT");
        world.setTime(12970);
        enable("keep_life_dayNight.actionbar.enable", true, "keep_life_dayNight.actionbar.delay", 20,
                "keep_life_dayNight.actionbar.begin_day", "Day!", "keep_life_dayNight.actionbar.begin_night", "Night!",
                "keep_items_dayNight.actionbar.enable", false);
        // Time trace: 12970 plus 20 ticks is 12990, and damage is still cancelled. Twenty more
        // ticks give 13010, after which the night message has reached Alex but not Steve, and
        // damage is taken.
        server.tick(20);
        assertTrue(server.damageCancelled(player));
        server.tick(20);
        String night = "[KeepMyLife] The night begins in world, watch your life!";
        assertTrue(server.received.contains(night));
        assertTrue(player.received.containsAll(Arrays.asList("message " + night, "sound ENDERDRAGON_GROWL")));
        assertFalse(op.received.contains("message " + night));
        assertFalse(server.damageCancelled(player));
        server.tick(20);
        // StandInPlayer logs a title as "title | subtitle", so this is title Night with subtitle
        // Watch your life. Both the title and the action bar are seen after the third batch of 20
        // ticks.
        assertTrue(player.received.containsAll(Arrays.asList("title Night | Watch your life", "ACTION_BAR Night!")));
        world.setTime(23990);
        // Each tick adds one modulo 24000, so 23990 plus 20 wraps to 10. At that point the day
        // message is sent and damage is cancelled again.
        server.tick(20);
        assertTrue(server.received.contains("[KeepMyLife] The day begins in world, your life is kept."));
        assertTrue(server.damageCancelled(player));
    }

    @Test
    public void cancellingOnKeepPlayerLifeLetsDamageThrough() throws Exception{
        enable();
        server.registerEvents(new Listener() {
            @EventHandler
            public void letThrough(onKeepPlayerLife e){
                e.setCancelled(true);
            }
        }, null);
        assertFalse(server.damageCancelled(op));
    }

    @Test
    public void titleManagerDisablesAndMissingSectionsGetDefaults() throws Exception{
        assertFalse(enable("keep_life_dayNight.title_manager", true).isEnabled());
        assertTrue(server.listeners.isEmpty() && server.tasks.isEmpty());
        FileConfiguration written = YamlConfiguration.loadConfiguration(new File("plugins/KeepMyLife/config.yml"));
        assertEquals("ENTITY_ENDERDRAGON_AMBIENT", written.getString("keep_items_dayNight.sound.night.other"));
        assertEquals("Keep item", written.getString("keep_life_dayNight.actionbar.begin_day"));
    }

    @Test
    public void updateCheckAsksTheUpdateServer() throws Exception{
        enable();
        assertEquals(false, KeepMyLife.isNewestVersion);
        // Reset first, so a null afterwards shows that the second enable never set it.
        KeepMyLife.isNewestVersion = null;
        enable("update_server", "localhost:1");
        assertNull(KeepMyLife.isNewestVersion);
    }
}
