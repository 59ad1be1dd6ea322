// Stand-in server's start: a world, two players (one an operator), the plug-in jar loaded, damage
// before and after a change of day and night.
package standin;

import java.io.File;

import org.bukkit.Bukkit;

public class Example {
    public static void main(String[] args) throws Exception{
        StandInServer server = new StandInServer("1.12.2-R0.1-SNAPSHOT");
        Bukkit.setServer(server);
        StandInWorld world = server.addWorld("world");
        StandInPlayer[] players = {new StandInPlayer("Steve", world, true), new StandInPlayer("Alex", world, false)};
        server.load(new File(args[0]));
        server.tick(100);
        damage(server, players);
        server.tick(13000);
        damage(server, players);
    }

    private static void damage(StandInServer server, StandInPlayer... players){
        for(StandInPlayer p : players){
            System.out.println(p.getName() + " damaged at time " + p.getWorld().getTime() + ": " + (server.damageCancelled(p) ? "cancelled" : "taken"));
        }
    }
}
