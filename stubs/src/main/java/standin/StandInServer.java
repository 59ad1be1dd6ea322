// Stand-in for the Minecraft server (not rebuilt here): plug-in manager, scheduler and console.
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {
    public final List<String> received = new ArrayList<>();
    public final List<Listener> listeners = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
    private final String version;
    private long tick;

    public static class Task {
        Runnable runnable;
        long due, period;
    }

    public StandInServer(String version){
        this.version = version;
    }

    public StandInWorld addWorld(String name){
        worlds.put(name, new StandInWorld(name));
        return worlds.get(name);
    }

    // Loads the plug-in from its jar (or classes folder) through a class loader of its own.
    public JavaPlugin load(File jar) throws Exception{
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
        String main = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream()).getMain();
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        // Bukkit calls onLoad first and logs, rather than throws, an error from onEnable; here any
        // exception reaches the caller.
        plugin.setEnabled(true);
        return plugin;
    }

    public void tick(int ticks){
        for(int i = 0; i < ticks; i++){
            tick++;
            for(StandInWorld w : worlds.values()){
                w.setTime((w.getTime() + 1) % 24000);
            }
            for(Task t : new ArrayList<>(tasks)){
                if(t.due <= tick){
                    t.due = t.period > 0 ? t.due + t.period : Long.MAX_VALUE;
                    t.runnable.run();
                }
            }
        }
    }

    public boolean damageCancelled(Entity entity){
        EntityDamageEvent e = new EntityDamageEvent(entity);
        callEvent(e);
        return e.isCancelled();
    }

    public World getWorld(String name){
        return worlds.get(name);
    }

    public Collection<? extends Player> getOnlinePlayers(){
        List<Player> players = new ArrayList<>();
        for(StandInWorld w : worlds.values()){
            players.addAll(w.getPlayers());
        }
        return players;
    }

    public ConsoleCommandSender getConsoleSender(){
        return this;
    }

    public String getBukkitVersion(){
        return version;
    }

    public PluginManager getPluginManager(){
        return this;
    }

    public BukkitScheduler getScheduler(){
        return this;
    }

    public void registerEvents(Listener listener, Plugin plugin){
        // The plugin argument is ignored, so null works here; Bukkit refuses to register listeners
        // for a plugin that is not enabled.
        listeners.add(listener);
    }

    public void callEvent(Event event){
        for(EventPriority priority : EventPriority.values()){
            for(Listener l : new ArrayList<>(listeners)){
                for(Method m : l.getClass().getMethods()){
                    EventHandler handler = m.getAnnotation(EventHandler.class);
                    if(handler != null && handler.priority() == priority && m.getParameterTypes()[0].isInstance(event)){
                        try{
                            m.setAccessible(true);
                            m.invoke(l, event);
                        }catch(ReflectiveOperationException e){
                            // A handler's exception stops the dispatch here; Bukkit logs it and
                            // goes on with the other handlers.
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only clears the enabled flag; Bukkit also cancels the plugin's tasks and unregisters its
     * listeners.
     */
    public void disablePlugin(Plugin plugin){
        ((JavaPlugin) plugin).setEnabled(false);
    }

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay){
        return scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
        Task t = new Task();
        t.runnable = task;
        t.due = tick + delay;
        t.period = period;
        tasks.add(t);
        return tasks.size();
    }

    public void sendMessage(String message){
        System.out.println("CONSOLE <- " + message);
        received.add(message);
    }

    public String getName(){
        return "CONSOLE";
    }
}
