// Stand-in server's world.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StandInWorld implements World {
    private final String name;
    private final List<Player> players = new ArrayList<>();
    private long time;

    public StandInWorld(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public long getTime(){
        return time;
    }

    public void setTime(long time){
        this.time = time;
    }

    public List<Player> getPlayers(){
        return players;
    }

    // Heard by the players standing there.
    public void playSound(Location location, Sound sound, float volume, float pitch){
        // Only players whose location is this very object hear it, unlike Bukkit, which plays to
        // nearby players.
        for(Player p : players){
            if(p.getLocation() == location){
                ((StandInPlayer) p).receive("sound " + sound);
            }
        }
    }
}
