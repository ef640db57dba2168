// The plain stand-in server, in place of a 1.8.8 server: it enables the stand-ins of the maker's
// other plug-ins, loads plugins/*.jar (plugin.yml, a class loader each that also finds the other
// plug-ins' classes, data folder plugins/<name>/, onEnable after depend/softdepend), then takes
// console commands (see README.md) from standard input.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import de.tr7zw.nbtapi.NBTItem;
import net.selvalor.crankedarmor.CrankedArmor;
import net.selvalor.crankedmasks.CrankedMasks;
import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.wildpvp.CagePvPPlugin;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
    private final File directory;
    private final PrintStream out;
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<PluginClassLoader> loaders = new ArrayList<>();
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<UUID, CraftPlayer> players = new LinkedHashMap<>();
    private final Logger logger;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            for (String line : message.split("\n")) print("[console] " + line);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    /** The server's files (plugins/) are in directory; everything it prints goes to out. */
    public CraftServer(File directory, PrintStream out) {
        this.directory = directory;
        this.out = out;
        Bukkit.setServer(this);
        this.logger = createLogger("Server");
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("."), System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && server.command(line)) {
            server.out.flush();
        }
        server.stop();
    }

    public void start() throws Exception {
        worlds.put("world", new CraftWorld("world"));
        for (JavaPlugin plugin : new JavaPlugin[]{new CrankedUtils(), new CagePvPPlugin(), new CrankedArmor(), new CrankedMasks()}) {
            String name = plugin.getClass().getSimpleName();
            plugin.init(name, new File(directory, "plugins/" + name));
            plugins.add(plugin);
        }
        File[] jars = new File(directory, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        Arrays.sort(jars == null ? new File[0] : jars);
        Map<File, Map<?, ?>> pending = new LinkedHashMap<>();
        for (File jar : jars == null ? new File[0] : jars) {
            try (ZipFile zip = new ZipFile(jar); InputStream yml = zip.getInputStream(zip.getEntry("plugin.yml"))) {
                pending.put(jar, (Map<?, ?>) new Yaml().load(yml));
            }
        }
        while (!pending.isEmpty()) {
            // The first jar none of whose depend/softdepend is still waiting (on a loop, the first jar).
            File jar = pending.keySet().stream().filter(candidate -> Stream.of("depend", "softdepend")
                    .map(pending.get(candidate)::get).filter(List.class::isInstance).flatMap(list -> ((List<?>) list).stream())
                    .noneMatch(dependency -> pending.values().stream().anyMatch(other -> dependency.equals(other.get("name")))))
                    .findFirst().orElse(pending.keySet().iterator().next());
            Map<?, ?> description = pending.remove(jar);
            String name = String.valueOf(description.get("name"));
            PluginClassLoader loader = new PluginClassLoader(jar.toURI().toURL());
            loaders.add(loader);
            JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).newInstance();
            plugin.init(name, new File(directory, "plugins/" + name));
            plugins.add(plugin);
        }
        for (JavaPlugin plugin : plugins) {
            logger.info("Enabling " + plugin.getName());
            try {
                plugin.onEnable();
            } catch (RuntimeException | LinkageError e) {
                logger.log(java.util.logging.Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
            }
        }
        print("Done: " + plugins.size() + " plug-ins enabled");
    }

    public void stop() throws Exception {
        for (JavaPlugin plugin : plugins) {
            pluginManager.callEvent(new PluginDisableEvent(plugin));
            // Bukkit disables plug-ins in reverse load order and catches whatever onDisable
            // throws; here they go in load order, and an exception from one stops the rest from
            // being disabled.
            plugin.onDisable();
        }
        for (URLClassLoader loader : loaders) loader.close();
        print("Stopped");
    }

    /** Runs one console line; false at stop. */
    public boolean command(String line) {
        String[] args = line.trim().split("\\s+");
        try {
            switch (args[0]) {
                case "":
                    break;
                case "stop":
                    return false;
                case "join":
                    CraftPlayer joined = new CraftPlayer(this, args[1], args.length > 2 && args[2].equals("op"),
                            new Location(getWorld("world"), 0, 64, 0));
                    players.put(joined.getUniqueId(), joined);
                    print(args[1] + " joined the game");
                    break;
                case "use":
                    player(args[1]).use(args.length > 2 ? Integer.valueOf(args[2]) : null);
                    break;
                case "click":
                    player(args[1]).click(Integer.parseInt(args[2]));
                    break;
                case "hit":
                    CraftPlayer attacker = player(args[1]);
                    CraftPlayer victim = player(args[2]);
                    // Every hit starts at a fixed 5 damage, where a real server works the damage
                    // out from the attacker's weapon and effects.
                    EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(attacker, victim, 5);
                    pluginManager.callEvent(hit);
                    if (hit.isCancelled()) {
                        print(attacker.getName() + "'s hit on " + victim.getName() + " was cancelled");
                        break;
                    }
                    print(attacker.getName() + " hits " + victim.getName() + " for " + hit.getDamage());
                    victim.damage(hit.getDamage());
                    break;
                case "effect":
                    player(args[1]).addPotionEffect(new PotionEffect(PotionEffectType.getByName(args[2]),
                            Integer.parseInt(args[4]) * 20, Integer.parseInt(args[3]) - 1), true);
                    break;
                case "give":
                    player(args[1]).getInventory().addItem(item(args[2], args.length > 3 ? Integer.parseInt(args[3]) : 1,
                            args.length > 4 ? Short.parseShort(args[4]) : 0, args.length > 5 ? args[5] : null));
                    break;
                case "wear":
                    player(args[1]).getInventory().wear(Integer.parseInt(args[2]), item(args[3], 1, (short) 0, args.length > 4 ? args[4] : null));
                    break;
                case "meta":
                    player(args[1]).setMetadata(args[2], new FixedMetadataValue(plugins.get(0),
                            args[3].matches("true|false") ? Boolean.valueOf(args[3]) : args[3]));
                    break;
                case "kill":
                    player(args[1]).die();
                    break;
                case "tp":
                    player(args[1]).teleport(new Location(getWorld(args[2]), Double.parseDouble(args[3]),
                            Double.parseDouble(args[4]), Double.parseDouble(args[5])));
                    break;
                case "block":
                    org.bukkit.block.Block block = getWorld(args[1]).getBlockAt(Integer.parseInt(args[2]),
                            Integer.parseInt(args[3]), Integer.parseInt(args[4]));
                    if (args.length > 5) block.setType(Material.valueOf(args[5].toUpperCase(Locale.ROOT)));
                    print(args[1] + " " + block);
                    break;
                case "pvp":
                    getWorld(args[1]).setPVP(args[2].equals("on"));
                    break;
                case "tick":
                    for (int i = Integer.parseInt(args[1]); i > 0; i--) tick();
                    break;
                case "show":
                    print(player(args[1]).describe());
                    break;
                default:
                    if (args[0].startsWith("/")) dispatch(console, line.trim().substring(1));
                    else if (args.length > 1 && args[1].startsWith("/")) {
                        dispatch(player(args[0]), line.trim().substring(args[0].length()).trim().substring(1));
                    } else print("Unknown console command: " + args[0]);
            }
        } catch (RuntimeException e) {
            print("Error: " + e);
        }
        return true;
    }

    private void dispatch(org.bukkit.command.CommandSender sender, String commandLine) {
        if (!commandMap.dispatch(sender, commandLine)) sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    /** An item, with the NBT string tag key=value when one is given. */
    private static ItemStack item(String material, int amount, short damage, String tag) {
        ItemStack item = new ItemStack(Material.valueOf(material.toUpperCase(Locale.ROOT)), amount, damage);
        if (tag == null) return item;
        NBTItem nbt = new NBTItem(item);
        nbt.setString(tag.substring(0, tag.indexOf('=')), tag.substring(tag.indexOf('=') + 1));
        return nbt.getItem();
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = (CraftPlayer) getPlayer(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private void tick() {
        scheduler.tick();
        for (CraftPlayer player : players.values()) player.tick(scheduler.getCurrentTick());
    }

    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    public Logger createLogger(String name) {
        Logger created = Logger.getAnonymousLogger();
        created.setUseParentHandlers(false);
        created.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] [" + name + "] " + record.getMessage()
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
                if (record.getThrown() != null) record.getThrown().printStackTrace(out);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return created;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    /** Looked up by reflection, as matt-framework does on a real server. */
    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    public Logger getLogger() {
        return logger;
    }

    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    public Player getPlayer(String name) {
        // Only an exact name matches, ignoring case; Bukkit's getPlayer(String) also falls back to
        // an online player whose name starts with the given text.
        return players.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        // A copy taken at the call, where Bukkit returns a live read-only view of the online
        // players.
        return new ArrayList<>(players.values());
    }

    /** A world is made on first use. */
    public CraftWorld getWorld(String name) {
        // Bukkit returns null for a world that is not loaded; here any name makes and keeps a new
        // flat world.
        return worlds.computeIfAbsent(name, CraftWorld::new);
    }

    public Inventory createInventory(InventoryHolder holder, int size, String title) {
        // Any size is accepted, where Bukkit requires a multiple of 9; the type is always CHEST.
        return new CraftInventory(holder, InventoryType.CHEST, size, title);
    }

    /** A plug-in's class loader: its jar, then the server, then the other plug-ins' jars, as on a Bukkit server. */
    private final class PluginClassLoader extends URLClassLoader {
        private PluginClassLoader(URL jar) {
            super(new URL[]{jar}, CraftServer.class.getClassLoader());
        }

        @Override
        protected Class<?> findClass(String className) throws ClassNotFoundException {
            try {
                return findInJar(className);
            } catch (ClassNotFoundException notInJar) {
                for (PluginClassLoader other : loaders) {
                    try {
                        if (other != this) return other.findInJar(className);
                    } catch (ClassNotFoundException ignored) {
                        // not in that jar either
                    }
                }
                throw notInJar;
            }
        }

        /** Only this loader's own jar, never the other plug-ins', so two loaders never ask each other in turn. */
        private Class<?> findInJar(String className) throws ClassNotFoundException {
            synchronized (getClassLoadingLock(className)) {
                Class<?> loaded = findLoadedClass(className);
                return loaded != null ? loaded : super.findClass(className);
            }
        }
    }
}
