/*
 * Blocks inside its constructor while it checks. It builds the address from useSSL, the
 * update_server setting and id, then compares version with the first line of the answer. After an
 * IOException it runs the onError task; otherwise it runs the onSuccess task.
 */
package org.lorlevio.keepmylife.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the update server set by "update_server" for the newest version of a resource; the first
 * line of its answer is that version.
 */
public class Updater {
    public enum Status {
        NEWEST, OUTDATED, ERROR
    }

    public interface InitUpdater {
        String id();

        String version();

        Boolean useSSL();

        Runnable onError(String error);

        Runnable onSuccess();
    }

    private Status status;

    public Updater(InitUpdater init){
        String url = (init.useSSL() ? "https://" : "http://") + Configuration.config.getString("update_server") + "/" + init.id();
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8))){
            // For example, version "1.0" against a first line of "1.0" gives NEWEST. A first line
            // of "1.1", or an empty answer whose readLine gives null, gives OUTDATED.
            status = init.version().equals(reader.readLine()) ? Status.NEWEST : Status.OUTDATED;
        }catch(IOException e){
            status = Status.ERROR;
            init.onError(e.toString()).run();
            return;
        }
        init.onSuccess().run();
    }

    public Status getStatus(){
        return status;
    }
}
