// Stand-in of a Minecraft 1.12.2 server (stubs/, see README): the console host that loads the plugin from its plugin.yml,
// runs console commands and plays the players: their joins, commands, right-clicks and inventory clicks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public interface Server {

    boolean dispatchCommand(CommandSender sender, String commandLine);

    ConsoleSender CONSOLE = new ConsoleSender();
    Map<String, OnlinePlayer> PLAYERS = new LinkedHashMap<>();
    List<Listener> LISTENERS = new ArrayList<>();

    /**
     * Loads the plugin, then reads console lines until "stop" or the end of input.
     */
    static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                console(line.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.exit(0);
    }

    /**
     * Loads the plugin of the plugin.yml on the class path, with its data folder plugins/<name>, and enables it.
     */
    static void load() throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File("plugins", (String) description.get("name")), ((Map<String, ?>) description.get("commands")).keySet());
        plugin.setEnabled(true);
    }

    /**
     * One console line: join, sudo, use, click, inv, or a command run as the console.
     */
    static void console(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[0].isEmpty()) {
            return;
        }
        switch (words[0]) {
            case "join":
                OnlinePlayer joined = new OnlinePlayer(words[1], words.length > 2 && words[2].equals("op"));
                PLAYERS.put(words[1].toLowerCase(), joined);
                System.out.println(words[1] + " joined the game");
                call(new PlayerJoinEvent(joined));
                break;
            case "sudo":
                dispatch(player(words[1]), line.split(" ", 3)[2]);
                break;
            case "use":
                OnlinePlayer user = player(words[1]);
                int slot = words.length > 2 ? Integer.parseInt(words[2]) : 0;
                ItemStack item = user.inventory.getItem(slot);
                call(new PlayerInteractEvent(user, Action.RIGHT_CLICK_AIR, item));
                if (item != null && item.getAmount() <= 0) {
                    user.inventory.setItem(slot, null);
                }
                break;
            case "click":
                OnlinePlayer clicker = player(words[1]);
                Inventory view = clicker.open != null ? clicker.open : clicker.inventory;
                int clicked = Integer.parseInt(words[2]);
                if (!call(new InventoryClickEvent(clicker, view, clicked)).isCancelled() && view.getItem(clicked) != null) {
                    System.out.println(words[1] + " picked up " + view.getItem(clicked));
                    view.setItem(clicked, null);
                }
                break;
            case "inv":
                player(words[1]).inventory.print();
                break;
            default:
                dispatch(CONSOLE, line);
        }
    }

    /**
     * Echoes the command and runs it when the plugin registered it.
     */
    static boolean dispatch(CommandSender sender, String commandLine) {
        String line = commandLine.replaceFirst("^/", "");
        System.out.println(sender.getName() + " issued server command: /" + line);
        String[] words = line.split(" ");
        PluginCommand command = JavaPlugin.getPlugin(JavaPlugin.class).getCommand(words[0].toLowerCase());
        if (command != null) {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return command != null;
    }

    /**
     * Hands the event to each registered listener's @EventHandler method that takes it.
     */
    static <T> T call(T event) throws Exception {
        for (Listener listener : LISTENERS) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
        return event;
    }

    static OnlinePlayer player(String name) {
        OnlinePlayer player = PLAYERS.get(name.toLowerCase());
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /**
     * A sender prints what it receives, a player's behind its name, and keeps it.
     */
    class Sender implements CommandSender {

        private final String name;
        private final boolean op;
        public final List<String> received = new ArrayList<>();

        Sender(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        public void sendMessage(String message) {
            received.add(message);
            System.out.println((this instanceof Player ? "[" + name + "] " : "") + message);
        }

        public String getName() {
            return name;
        }

        public boolean isOp() {
            return op;
        }

        /**
         * Any permission follows op status alone in this stub; in Bukkit a non-op player can also
         * hold permissions, including those granted to everyone by default.
         */
        public boolean hasPermission(String permission) {
            return op;
        }

        public Server getServer() {
            return Server::dispatch;
        }
    }

    class ConsoleSender extends Sender implements ConsoleCommandSender {

        ConsoleSender() {
            super("CONSOLE", true);
        }
    }

    class OnlinePlayer extends Sender implements Player {

        public final SlotInventory inventory = new SlotInventory("container.inventory", 36);
        public Inventory open;

        OnlinePlayer(String name, boolean op) {
            super(name, op);
        }

        public PlayerInventory getInventory() {
            return inventory;
        }

        public InventoryView openInventory(Inventory inventory) {
            open = inventory;
            System.out.println("[" + getName() + "] opened " + inventory.getName());
            ((SlotInventory) inventory).print();
            // Returns no view, unlike Bukkit, which returns the InventoryView of the opened
            // window.
            return null;
        }

        public void closeInventory() {
            if (open != null) {
                System.out.println("[" + getName() + "] closed " + open.getName());
            }
            open = null;
        }

        /**
         * Gives a new Location with no world or coordinates on every call, unlike Bukkit, which
         * gives the player's position.
         */
        public Location getLocation() {
            return new Location();
        }

        /**
         * Plays and records nothing, unlike Bukkit, which plays the sound to the player.
         */
        public void playSound(Location location, Sound sound, float volume, float pitch) {
        }

        /**
         * Records the title as a chat message in received, unlike Bukkit, which shows it on screen
         * and not in chat.
         */
        public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
            sendMessage("title: " + title + " | " + subtitle);
        }
    }

    class SlotInventory implements PlayerInventory {

        private final String title;
        private final ItemStack[] slots;

        SlotInventory(String title, int size) {
            this.title = title;
            this.slots = new ItemStack[size];
        }

        public String getName() {
            return title;
        }

        public int getSize() {
            return slots.length;
        }

        public ItemStack getItem(int index) {
            return slots[index];
        }

        public void setItem(int index, ItemStack item) {
            slots[index] = item;
        }

        /**
         * Each item fills the first empty slot whole; Bukkit first merges an item into partial
         * stacks of a similar item and splits amounts above the stack limit.
         */
        public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < items.length; i++) {
                int free = Arrays.asList(slots).indexOf(null);
                if (free < 0) {
                    left.put(i, items[i]);
                } else {
                    slots[free] = items[i];
                }
            }
            return left;
        }

        void print() {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] != null) {
                    System.out.println("  " + i + ": " + slots[i]);
                }
            }
        }
    }
}
