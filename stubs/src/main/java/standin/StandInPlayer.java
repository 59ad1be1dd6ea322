// Stand-in server's player: prints and keeps each message, title, action bar and sound it gets.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
    public final List<String> received = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    private final Location location = new Location();
    private final String name;
    private final World world;
    private final boolean op;

    public StandInPlayer(String name, World world, boolean op){
        this.name = name;
        this.world = world;
        this.op = op;
        world.getPlayers().add(this);
    }

    void receive(String what){
        System.out.println(name + " <- " + what);
        received.add(what);
    }

    public EntityType getType(){
        return EntityType.PLAYER;
    }

    public World getWorld(){
        return world;
    }

    public Location getLocation(){
        return location;
    }

    public String getName(){
        return name;
    }

    public boolean isOp(){
        return op;
    }

    public boolean hasPermission(String name){
        // Being op grants nothing here; in Bukkit an op has, by default, any permission not set
        // otherwise.
        return permissions.contains(name);
    }

    public void sendMessage(String message){
        receive("message " + message);
    }

    public void sendTitle(String title, String subtitle){
        receive("title " + title + " | " + subtitle);
    }

    public Spigot spigot(){
        return new Spigot(){
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components){
                receive(position + " " + BaseComponent.toPlainText(components));
            }
        };
    }
}
