/*
 * Initialised once, on first use, from KeepMyLife.plugin, which must already be set by then.
 */
package org.lorlevio.keepmylife;

public class Options {
    public static String pluginDir = "plugins/KeepMyLife/";
    public static String pluginVersion = KeepMyLife.plugin.getDescription().getVersion();
    public static String[] listWelcomeMessages = {"KeepMyLife " + pluginVersion + " is enabled."};
}
