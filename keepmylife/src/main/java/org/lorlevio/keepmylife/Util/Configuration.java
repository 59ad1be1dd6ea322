/*
 * Loads the plugin's YAML settings from Options.pluginDir into static FileConfiguration fields
 * that other code reads directly. Call order in load() matters: config.yml is read and patched
 * before the messages file, because the messages path is built from config's "lang" value, and
 * compatible.yml is read last and independently. Missing sound or actionbar sections are filled
 * with defaults, written back to disk and reloaded, so the static field matches the saved file.
 */
package org.lorlevio.keepmylife.Util;

import java.io.File;
import java.io.IOException;

import org.lorlevio.keepmylife.KeepMyLife;
import org.lorlevio.keepmylife.Options;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {

	public static FileConfiguration config;

	public static FileConfiguration compatible;

	/**
	 * Package-private, so only classes in this package can read the loaded messages.
	 */
	static FileConfiguration message;

	private static void loadConfigFile(){
		File configfile = new File(Options.pluginDir+"config.yml");
		config = YamlConfiguration.loadConfiguration(configfile);

	// Outdated title_manager settings disable the plugin
	if (config.isSet("keep_items_dayNight.title_manager")){
		Bukkit.getServer().getPluginManager().disablePlugin(KeepMyLife.plugin);
	}
	if (config.isSet("keep_life_dayNight.title_manager")){
		Bukkit.getServer().getPluginManager().disablePlugin(KeepMyLife.plugin);
	}

	// If either section lacks "sound", the sound keys of both sections are rewritten, so an
	// existing sound section in the other one is overwritten. Each sound is given twice, once
	// under v1_8 and once under other.
	if (!config.isSet("keep_life_dayNight.sound") || !config.isSet("keep_items_dayNight.sound")){
		config.set("keep_life_dayNight.sound.day.enable", true);
		config.set("keep_life_dayNight.sound.night.enable", true);
		config.set("keep_life_dayNight.sound.day.v1_8", "FIREWORK_TWINKLE");
		config.set("keep_life_dayNight.sound.day.other", "ENTITY_FIREWORK_TWINKLE");

		config.set("keep_life_dayNight.sound.night.v1_8", "ENDERDRAGON_GROWL");
		config.set("keep_life_dayNight.sound.night.other", "ENTITY_ENDERDRAGON_AMBIENT");

		config.set("keep_items_dayNight.sound.day.enable", true);
		config.set("keep_items_dayNight.sound.night.enable", true);
		config.set("keep_items_dayNight.sound.day.v1_8", "FIREWORK_TWINKLE");
		config.set("keep_items_dayNight.sound.day.other", "ENTITY_FIREWORK_TWINKLE");

		config.set("keep_items_dayNight.sound.night.v1_8", "ENDERDRAGON_GROWL");
		config.set("keep_items_dayNight.sound.night.other", "ENTITY_ENDERDRAGON_AMBIENT");

		try {
			config.save(configfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reloading replaces the in-memory object with what the file now holds.
		config = YamlConfiguration.loadConfiguration(configfile);
	}
	// Same pattern as the sound block; the actionbar defaults start disabled with a delay of 20.
	if (!config.isSet("keep_life_dayNight.actionbar") || !config.isSet("keep_items_dayNight.actionbar")){

		config.set("keep_life_dayNight.actionbar.enable", false);
		config.set("keep_life_dayNight.actionbar.delay", 20);
		config.set("keep_life_dayNight.actionbar.begin_day", "Keep item");
		config.set("keep_life_dayNight.actionbar.begin_night", "Non-keep item!");
		config.set("keep_items_dayNight.actionbar.enable", false);
		config.set("keep_items_dayNight.actionbar.delay", 20);
		config.set("keep_items_dayNight.actionbar.begin_day", "Keep item");
		config.set("keep_items_dayNight.actionbar.begin_night", "Non-keep item!");

		try {
			config.save(configfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		config = YamlConfiguration.loadConfiguration(configfile);
	}

}

	private static void loadMessageFile(){
		// With lang set to "en", this reads messages/en.yml under the plugin directory, so config
		// must already be loaded.
		File messagefile = new File(Options.pluginDir+"messages/"+config.getString("lang")+".yml");
		message = YamlConfiguration.loadConfiguration(messagefile);
	}

	private static void loadCompatibleFile(){
		File compatiblefile = new File(Options.pluginDir+"compatible.yml");
		compatible = YamlConfiguration.loadConfiguration(compatiblefile);
	}

	public static void load(){
 		loadConfigFile();
		loadMessageFile();
		loadCompatibleFile();
	}
}
