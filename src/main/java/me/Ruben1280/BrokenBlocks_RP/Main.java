/*
 * Counts how many blocks each player breaks, stores the counts in the plugin config under the key
 * "<player name>.Blocks", and reports or changes them through the /blocks command. The join and
 * break listeners write to the config, and onCommand reads it back. Each change made through
 * addBlock or setBlock is saved to disk straight away.
 */
package me.Ruben1280.BrokenBlocks_RP;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	
	
	public void onEnable(){
	// Registering this same instance as the listener is what routes join and break events to
	// onJoin and onBreak; without this call the counts would never change.
	getServer().getPluginManager().registerEvents(this, this);
	}
	
	
	
	//Register the join event to register the joining player
		@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();	
			// contains checks the player's top-level name section, so a new player gets a count of
			// 0 and an existing count is left as it is. This entry is only written to disk by a
			// later saveConfig call in addBlock or setBlock.
			if(!getConfig().contains(p.getName())){
				getConfig().set(p.getName()+".Blocks",0);
		}
		}
	//The Break event will add 1 to the block counter of the player
	@EventHandler
	public void onBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		// Every break event that reaches this handler adds exactly one, whatever the block type.
		addBlock(p,1);
	}
	
	//This will be used to add on the block counter when a players break a block
	public void addBlock(Player p, int i){
		// The count is read with a default of 0 and then written back. For example, if Alex has 5,
		// it becomes 6; a missing entry becomes 1. The file is saved on every call, so every block
		// broken causes a disk write.
		getConfig().set(p.getName() + ".Blocks", getConfig().getInt(p.getName() + ".Blocks", 0) + i);
		saveConfig();
	}
	
	public void setBlock(Player target, int i) {
		// Overwrites the count with no range check, so any int is stored, including negative
		// values.
		getConfig().set(target.getName() + ".Blocks", i);
		saveConfig();
	}	

	//This method will show the stats of a player when a player use /blocks
public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		// Senders that are not players get no reply. Returning true stops Bukkit from printing the
		// usage text.
		if(!(sender instanceof Player)) return true;
		Player p = (Player)sender;
		Player target = null;
		
			// The branches below are separate ifs chosen by argument count. A missing permission
			// or an unmatched argument usually produces no message at all.
			if(cmd.getName().equalsIgnoreCase("blocks")){
				if(args.length == 0 && p.hasPermission("blocks.self")){
					p.sendMessage(("") + ChatColor.AQUA + ChatColor.BOLD + "You have mined " + ChatColor.YELLOW + ChatColor.BOLD + getConfig().getInt(p.getName() + ".Blocks", 0) + ChatColor.AQUA + ChatColor.BOLD+ " Blocks!");
				}
				// A single argument either shows the help list or prints usage hints for the
				// subcommands that need more arguments.
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("help")){
						if(p.hasPermission("blocks.help")){
							p.sendMessage(("") + ChatColor.GOLD + "------------------" + ChatColor.AQUA + ChatColor.BOLD + "BrokenBlocks" + ChatColor.GOLD + "------------------");
							p.sendMessage(("") + ChatColor.BLUE + "You are allowed to use these commands:");
							if(p.hasPermission("blocks.self"))
							p.sendMessage(("") + ChatColor.GREEN + "/Blocks" + ChatColor.GRAY +" (Shows you how many blocks you've broken!)");
							if(p.hasPermission("blocks.version"))
							p.sendMessage(("") + ChatColor.GREEN + "/Blocks version" + ChatColor.GRAY +" (Shows you the current version of BlocksBroken!)");
							if(p.hasPermission("blocks.see"))
							p.sendMessage(("") + ChatColor.GREEN+ "/Blocks see <player>" + ChatColor.GRAY +" (Shows you how many blocks a player has broken!");
						
						}else{
							p.sendMessage(("")+ChatColor.RED+"You dont have permission!");
						}
						}
					if(args[0].equalsIgnoreCase("version") && p.hasPermission("blocks.version")){
						p.sendMessage(("")+ChatColor.GREEN + "You are currently using BrokenBlocks v1.2");
						p.sendMessage(("")+ ChatColor.GRAY + "This plugin is created by ExampleAuthor!");
					}
					if(args[0].equalsIgnoreCase("see") && p.hasPermission("blocks.see")){
						p.sendMessage(("")+ChatColor.GOLD + "Correct usage:" + ChatColor.GREEN + " /blocks see <player>");
					
					}
					if(args[0].equalsIgnoreCase("set") && p.hasPermission("blocks.set")){
						p.sendMessage(("")+ChatColor.GOLD + "Correct usage:" + ChatColor.GREEN + " /blocks set <player> <amount>");
					
					}
					
			
				}
				if(args.length == 2 && args[0].equalsIgnoreCase("see")){
					if(p.hasPermission("blocks.see")){
							// getPlayerExact only matches online players whose name is exactly the
							// same, so anyone not online gets this message.
							target = Bukkit.getPlayerExact(args[1]);
							if(target == null){
								p.sendMessage(("") + ChatColor.RED + args[1] + " has never joined this server!");
							}else{
								// getInt without a default returns 0 when the player has no entry.
								p.sendMessage(("") + ChatColor.YELLOW + ChatColor.BOLD + args[1] + ChatColor.AQUA + ChatColor.BOLD + " has mined " + ChatColor.YELLOW  + ChatColor.BOLD + getConfig().getInt(target.getName() + ".Blocks") + ChatColor.AQUA  + ChatColor.BOLD + " Blocks!");
							}
						}else{
						p.sendMessage(("")+ ChatColor.RED+"You dont have permission!");
					}
				}
				if(args.length == 3 && args[0].equalsIgnoreCase("set") && p.hasPermission("blocks.set")){
					target = Bukkit.getPlayerExact(args[1]);
					if(target == null){
						p.sendMessage(("") + ChatColor.RED + args[1] + " has never joined this server!");
					}else{
						try{
							// If the amount can't be parsed, the usage line is shown. A successful
							// set sends no confirmation.
							setBlock(target, Integer.parseInt(args[2]));
						}catch(NumberFormatException e){
							p.sendMessage(("")+ChatColor.GOLD + "Correct usage:" + ChatColor.GREEN + " /blocks set <player> <amount>");
						}
					}
				}
					
				
			}
		return true;
	}
}
