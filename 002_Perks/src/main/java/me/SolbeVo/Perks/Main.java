/*
 * Lets players switch between single "perks" with the /perk command, each perk being a potion
 * effect or a player flag. Each perk subcommand sends a message read from config.yml, strips a
 * shared set of potion effects, and resets flight, invulnerability and health scale to defaults.
 * It then applies its own effect or flag and plays a sound. Messages are looked up with
 * getConfig(), have %player% replaced by the player's display name, and have & color codes
 * translated. onEnable writes the default config and registers the class as a listener. /preload
 * re-reads the config for holders of perk.admin, from the console or in game.
 */
package me.SolbeVo.Perks;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The plugin's main class and its only command executor. Bukkit routes every command this plugin
 * declares into onCommand below. The class is also registered as an event listener for itself in
 * onEnable.
 */
public class Main extends JavaPlugin implements Listener
{
   
	/**
	 * Set from getConfig() in onEnable, and replaced by a freshly loaded YamlConfiguration on
	 * /preload. The message lookups in onCommand call getConfig() directly rather than reading
	 * this field.
	 */
	FileConfiguration config;
	/**
	 * Points at config.yml inside the plugin's data folder. It is built in onEnable and read only
	 * by the /preload branch to reload the file.
	 */
	File cfile;
	
	/**
	 * Returns the text with every "&" replaced by "?". replaceAll takes a regex, but "&" has no
	 * special meaning there, so only literal ampersands match. "?" in the replacement is also
	 * literal, so "&aHi" becomes "?aHi".
	 */
	public static String colorsign(String sign) {
		return sign.replaceAll("&", "?");
	}
	
 /**
  * Runs once when the server enables the plugin. It captures the config, makes sure config.yml
  * exists on disk, remembers its path, and registers the listener, in that order.
  */
 public void onEnable() {    
  // JavaPlugin caches its FileConfiguration, so this field and later getConfig() calls refer to
  // the same object until /preload swaps the field.
  config = getConfig();
  Bukkit.getPluginManager();
  Bukkit.getPluginManager();

  
  // Config generation.
  
  getConfig().options().copyDefaults(true);
  // Copies the config.yml bundled in the plugin jar into the data folder only when no file is
  // there yet. A server owner's edited messages therefore survive restarts.
  saveDefaultConfig();
  // Built after saveDefaultConfig so the path names a file that now exists; /preload loads from
  // this path.
  cfile = new File(getDataFolder(), "config.yml");
  
  // The plugin passes itself both as the listener and as the owning plugin, so registration is
  // tied to this plugin's lifetime.
  Bukkit.getServer().getPluginManager().registerEvents(this, this);
  // The message goes to the server console, with a dark red color prefix in front of it.
  Bukkit.getServer().getLogger().info(ChatColor.DARK_RED + "[Perks v3.0.0] Plugin successfully enabled without any bugs. ");
 }
 
 /**
  * Nothing is kept in memory that needs saving on shutdown, so the body is empty.
  */
 @Override
 public void onDisable()
 {

 }
 
 /**
  * Returns true when a branch handled the command. Returning false makes Bukkit send the command's
  * usage text instead. Every branch that uses args[0] after the /perk block expects at least one
  * argument.
  */
 @Override
 public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
 {

  // The preload command is handled before the in-game check so the console can reload the config
  // too. A sender without perk.admin is refused below.
  if (cmd.getName().equalsIgnoreCase("preload") && sender.hasPermission("perk.admin"))
  {
   // reloadConfig re-reads config.yml into the object getConfig() returns. That object is the one
   // every message lookup uses, so edited texts take effect on the next command without a restart.
   this.reloadConfig();
   // Also loads the file into the config field, kept separate from the object reloadConfig
   // refreshed.
   config = YamlConfiguration.loadConfiguration(cfile);
   
   // The three status lines are fixed text with a colored prefix, sent in this order to whoever
   // ran /preload.
   sender.sendMessage(ChatColor.GOLD + "[Perks" +  ChatColor.RED+"v3.0.0"+ChatColor.GOLD+"]" + ChatColor.GREEN + " Saving all changes..");
   sender.sendMessage(ChatColor.GOLD + "[Perks" +  ChatColor.RED+"v3.0.0"+ChatColor.GOLD+"]" + ChatColor.GREEN + " All changes saved.");
   sender.sendMessage(ChatColor.GOLD + "[Perks" +  ChatColor.RED+"v3.0.0"+ChatColor.GOLD+"]" + ChatColor.GRAY + " Plugin successfully reloaded.");
   // Titles appear only on a player's screen, so the console gets the chat lines alone.
   if (sender instanceof Player) {
    ((Player) sender).sendTitle(ChatColor.GOLD + "Perks reloaded!", ChatColor.GRAY + "/preload");
   }
   // Returning true stops Bukkit from sending the usage text after a successful reload.
   return true;
  }
 
  // Every branch from here on acts on a Player, so a console sender is stopped with a message.
  // This includes a console /preload that failed the perk.admin check.
  if (!(sender instanceof Player))
  {
   // The text is hard-coded rather than read from config.yml, so it works even if the config lacks
   // message keys.
   sender.sendMessage(ChatColor.RED + "[Perks]" + " You must be in-game to run that command!");
   return true;
  }
  // The cast is valid because the instanceof check just returned for any sender that is not a
  // Player.
  Player player = (Player) sender;
  // Reached only by a player running /preload without perk.admin, since a player holding it was
  // handled above.
  if (cmd.getName().equalsIgnoreCase("preload"))
  {
   // Every message in this class follows this pattern. It reads a key from config.yml, replaces
   // %player% with the display name, and then turns & codes into color codes. For example,
   // "&cSorry %player%" sent to Steve shows "Sorry Steve" in red. getString returns null for an
   // absent key here, so each key used must exist in config.yml.
   sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
   return true;
  }
  // Handles only the argument count and the list subcommand. Every other subcommand is matched by
  // the if/else chain after this block.
  if (cmd.getName().equalsIgnoreCase("perk"))
  {
   // Exactly one argument is accepted. "/perk" and "/perk speed now" both get the usage text from
   // the Perk key and end the command.
   if (args.length == 0 || args.length >1)
   {
    // Perk is the usage or overview text, personalised with the player's display name.
    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Perk").replace("%player%", player.getDisplayName())));
    getConfig().getString("Perk").replaceAll("%player%", player.getDisplayName());
    return true;
   }
   // perk.list is required in the same condition. A player without it does not get a refusal; the
   // command continues into the chain below, where no branch matches "list", so it ends by
   // returning false.
   if (args[0].equalsIgnoreCase("list") && player.hasPermission("perk.list"))
   
   {
    // A player under Levitation gets an error line instead of the perk list. No branch in this
    // class adds or removes LEVITATION, so that effect must come from elsewhere.
    if (player.hasPotionEffect(PotionEffectType.LEVITATION)) {
    	
    	// The gray/green "[!]" prefix is the same bracket style the info screen uses, with the
    	// error text in red.
    	player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GREEN + "!" + ChatColor.GRAY + "] " + ChatColor.RED + "Error: Please report to staff.");
    	return true;
    	
    	
    }
    
    // PerkList is sent with & codes translated, but %player% is not substituted in the text
    // actually sent.
    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("PerkList")));
    getConfig().getString("PerkList").replaceAll("%player%", player.getDisplayName());
    player.getInventory();
    
    // The list branch ends here, so a list request never reaches the perk chain below.
    return true;

   }
  }
    // Each branch matches args[0] ignoring case and requires that perk's permission in the same
    // condition. The first match wins, and a player lacking a permission falls through to later
    // branches. Every perk branch does the same steps in the same order: message, strip effects,
    // reset flags, apply its own effect or flag, and play the level-up sound.
    if (args[0].equalsIgnoreCase("speed") && player.hasPermission("perk.speed"))
    {
     
     // Permission check
     
    if (!player.hasPermission("perk.speed")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	
    }
    
        // The Speed key supplies the confirmation text shown before the effects change.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Speed").replace("%player%", player.getDisplayName())));
       
        
        // Actions
        
        player.getInventory();
        // Strips the effects the other perk branches grant, so switching perks leaves only the new
        // one. Removing an effect the player does not have does nothing, so the list is applied
        // unconditionally. SPEED is absent here because this branch adds it below.
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        // Undoes the flag-based perks: flight from the flight branch, invulnerability from the god
        // branch, and the 30-point health scale from the hearty branch. A health scale of 20 shows
        // ten hearts.
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Duration is in ticks: 100000 ticks at 20 per second is 5000 seconds, about 83 minutes.
        // The amplifier counts from 0, so 1 gives Speed II.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 1));
        // player.getPlayer() is the same player here. The sound plays at the player's own location
        // at volume 1 and pitch 1, so nearby players can hear it too.
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
       
    }
    else if (args[0].equalsIgnoreCase("god") && player.hasPermission("perk.god"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.god")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    
    }
    
        getConfig().getString("God").replace("%player%", player.getDisplayName());
        // The God key supplies the confirmation text.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("God").replace("%player%", player.getDisplayName())));
        
        // Actions
        
        player.getInventory();
        // Unlike the speed branch, this list also removes SPEED, so the god perk replaces a
        // previous speed perk.
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        // This is the only branch that sets invulnerability to true. Every other perk branch and
        // clear set it back to false, so choosing any other perk ends it.
        player.setInvulnerable(true);
        player.setHealthScale(20);
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("firefly") && player.hasPermission("perk.firefly"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.firefly")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    
    }
    
        getConfig().getString("God").replace("%player%", player.getDisplayName());
        // YAML keys are case sensitive, so config.yml needs "FireFly" with this exact
        // capitalisation, even though the subcommand itself is matched ignoring case.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("FireFly").replace("%player%", player.getDisplayName())));
        
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // The amplifier is 0 because Glowing has no levels; the duration is the same 100000 ticks
        // as the other perks.
        player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 100000, 0));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("strength") && player.hasPermission("perk.strength"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.strength")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        getConfig().getString("Strength").replace("%player%", player.getDisplayName());
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Strength").replace("%player%", player.getDisplayName())));
        
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 0 gives Strength I, lasting 100000 ticks (about 83 minutes).
        player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100000, 0));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("vision") && player.hasPermission("perk.vision"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.vision")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Vision").replace("%player%", player.getDisplayName())));
        getConfig().getString("Vision").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 0 gives Night Vision I; this effect has no stronger level that changes what
        // the player sees.
        player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Hunger") && player.hasPermission("perk.hunger"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.hunger")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Hunger").replace("%player%", player.getDisplayName())));
        getConfig().getString("Hunger").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 1 gives Saturation II, which keeps refilling the hunger bar while it lasts.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 100000, 1));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Ghost") && player.hasPermission("perk.ghost"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.ghost")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Ghost").replace("%player%", player.getDisplayName())));
        getConfig().getString("Ghost").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 1 gives Invisibility II. Armor and held items stay visible with this effect.
        player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 1));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Haste") && player.hasPermission("perk.haste"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.haste")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Haste").replace("%player%", player.getDisplayName())));
        getConfig().getString("Haste").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 2 gives Haste III, the strongest level granted by any branch except Lucky.
        player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100000, 2));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Lucky") && player.hasPermission("perk.lucky"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.lucky")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Lucky").replace("%player%", player.getDisplayName())));
        getConfig().getString("Lucky").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 3 gives Luck IV, the highest amplifier any branch applies.
        player.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 100000, 3));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Fire") && player.hasPermission("perk.fire"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.fire")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Fire").replace("%player%", player.getDisplayName())));
        getConfig().getString("Fire").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 1 gives Fire Resistance II; any level of this effect blocks fire and lava
        // damage.
        player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 100000, 1));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Fish") && player.hasPermission("perk.fish"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.fish")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Fish").replace("%player%", player.getDisplayName())));
        getConfig().getString("Fish").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 1 gives Water Breathing II, lasting 100000 ticks like the other perks.
        player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 100000, 1));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Hearty") && player.hasPermission("perk.hearty"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.hearty")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Hearty").replace("%player%", player.getDisplayName())));
        getConfig().getString("Hearty").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        // A scale of 30 draws the health bar as 15 hearts instead of 10. Health scale changes how
        // health is displayed, not the player's maximum health. Any other perk or clear sets it
        // back to 20.
        player.setHealthScale(30);
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("Rabbit") && player.hasPermission("perk.rabbit"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.rabbit")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rabbit").replace("%player%", player.getDisplayName())));
        getConfig().getString("Rabbit").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        // Amplifier 2 gives Jump Boost III. This call comes before the health-scale reset, but the
        // two touch separate state, so the order does not matter.
        player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, 2));
        player.setHealthScale(20);
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("flight") && player.hasPermission("perk.flight"))
    {
     // Permission check
     
    if (!player.hasPermission("perk.flight")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	return true;
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Flight").replace("%player%", player.getDisplayName())));
        getConfig().getString("Flight").replace("%player%", player.getDisplayName());
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        // This is the only place flight is allowed; every other perk branch and clear set it to
        // false. Allowing flight lets a survival player double-jump into flight.
        player.setAllowFlight(true);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    else if (args[0].equalsIgnoreCase("resistance") && player.hasPermission("perk.resistance"))
    {
     
    // Permission check
     
    if (!player.hasPermission("perk.resistance")) {
    	
    	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
    	
    }
    
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Resistance").replace("%player%", player.getDisplayName())));
        getConfig().getString("Resistance").replace("%player%", player.getDisplayName());
        
        // Actions
        
        player.getInventory();
        player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
        player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
        player.removePotionEffect(PotionEffectType.FAST_DIGGING);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.REGENERATION);
        player.removePotionEffect(PotionEffectType.NIGHT_VISION);
        player.removePotionEffect(PotionEffectType.HUNGER);
        player.removePotionEffect(PotionEffectType.INVISIBILITY);
        player.removePotionEffect(PotionEffectType.WATER_BREATHING);
        player.removePotionEffect(PotionEffectType.LUCK);
        player.removePotionEffect(PotionEffectType.JUMP);
        player.removePotionEffect(PotionEffectType.SPEED);
        player.removePotionEffect(PotionEffectType.SATURATION);
        player.removePotionEffect(PotionEffectType.GLOWING);
        player.setAllowFlight(false);
        player.setInvulnerable(false);
        player.setHealthScale(20);
        // Amplifier 1 gives Resistance II, lasting 100000 ticks like the other perks.
        player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100000, 1));
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
        return true;
       
    }
    
    else if (args[0].equalsIgnoreCase("help"))
 
   
    {
     
    // PerkHelp is read with %player% substitution and & color translation, like the perk messages.
    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("PerkHelp").replace("%player%", player.getDisplayName())));
    
    return true;
   
} else if (args[0].equalsIgnoreCase("clear") && player.hasPermission("perk.clear")) {
   
            // The Deactivated key supplies the confirmation text.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Deactivated").replace("%player%", player.getDisplayName())));
            getConfig().getString("Deactivated").replace("%player%", player.getDisplayName());
            player.getInventory();
            player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
            player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
            player.removePotionEffect(PotionEffectType.FAST_DIGGING);
            player.removePotionEffect(PotionEffectType.JUMP);
            player.removePotionEffect(PotionEffectType.REGENERATION);
            player.removePotionEffect(PotionEffectType.NIGHT_VISION);
            player.removePotionEffect(PotionEffectType.HUNGER);
            player.removePotionEffect(PotionEffectType.INVISIBILITY);
            player.removePotionEffect(PotionEffectType.WATER_BREATHING);
            player.removePotionEffect(PotionEffectType.LUCK);
            player.removePotionEffect(PotionEffectType.JUMP);
            player.removePotionEffect(PotionEffectType.SPEED);
            player.removePotionEffect(PotionEffectType.SATURATION);
            player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
            player.removePotionEffect(PotionEffectType.GLOWING);
            player.setAllowFlight(false);
            player.setInvulnerable(false);
            player.setHealthScale(20);
            // The anvil sound sets clearing apart from choosing a perk, which plays the level-up
            // sound.
            player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
            return true;
           
        }
    
    else if (args[0].equalsIgnoreCase("info")) {
    	
    	 // The title and subtitle appear in the middle of the player's screen, with the default
    	 // fade timings.
    	 player.sendTitle(ChatColor.GOLD + "Perks information!", ChatColor.GRAY + "/perk info");
         // Played at the player's location at volume 1 and pitch 1.
         player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_LIGHTNING_IMPACT, 1, 1);
    	
		// The gold rules frame the block, and the empty sendMessage calls put blank lines between
		// entries.
		player.sendMessage(ChatColor.GOLD + "---------------------------------------------------");
    	player.sendMessage("");
    	// The only dynamic line in the block, showing the viewer's display name.
    	player.sendMessage(ChatColor.LIGHT_PURPLE + "Player viewing plugin information: " + ChatColor.GRAY + player.getDisplayName());
    	player.sendMessage("");
    	player.sendMessage(ChatColor.AQUA + "Author:" + ChatColor.RED + " JDoe" + ChatColor.AQUA + "." );
    	player.sendMessage("");
    	player.sendMessage(ChatColor.GREEN + "Version:" + ChatColor.YELLOW + " 3.0.0" + ChatColor.GREEN + "." );
    	player.sendMessage("");
    	player.sendMessage(ChatColor.GREEN + "Edition:" + ChatColor.YELLOW + " Standard" + ChatColor.GREEN + "." );
    	player.sendMessage("");
    	player.sendMessage(ChatColor.YELLOW + "Spigot link:" + ChatColor.GRAY + " https://perks.example/" );
    	player.sendMessage(ChatColor.GOLD + "---------------------------------------------------");
    	return true;
    	
    	}
    else {
    	
    	// Reached for an unknown subcommand, or a known one whose permission the player lacks.
    	// Returning false makes Bukkit reply with the command's usage text.
    	return false;
    	}
    
 }

}
