// Part of the stand-in server: a player, with inventory, cursor, open menu, potion effects,
// health, location and metadata. Messages and sounds go to the console.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.PotionEffectAddEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftPlayer extends CraftMetadatable implements Player {
    private final CraftServer server;
    private final String name;
    private final UUID uuid;
    private final boolean op;
    private final CraftInventory inventory;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Map<PotionEffectType, Long> effectEnds = new LinkedHashMap<>();
    private ItemStack cursor;
    private Inventory openMenu;
    private Location location;
    private double health = 20;
    private int heldSlot;

    CraftPlayer(CraftServer server, String name, boolean op, Location location) {
        this.server = server;
        this.name = name;
        this.op = op;
        this.location = location;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.inventory = new CraftInventory(this, InventoryType.PLAYER, 36, name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission follows op alone here, where Bukkit also grants permissions that
        // default to all players or that a plugin attaches.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        for (String line : message.split("\n")) server.print("[" + name + "] " + line);
    }

    @Override
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        server.print("[" + name + "] sound " + sound);
    }

    @Override
    public boolean isOnline() {
        return server.getPlayer(uuid) == this;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    void teleport(Location to) {
        location = to;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public boolean isDead() {
        return health <= 0;
    }

    @Override
    public boolean isSleeping() {
        // Always false here, where a server reports whether the player is in a bed.
        return false;
    }

    @Override
    public CraftInventory getInventory() {
        return inventory;
    }

    /**
     * Does nothing here, where a server resends the inventory to the client.
     */
    @Override
    public void updateInventory() {
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item;
    }

    @Override
    public InventoryView openInventory(Inventory menu) {
        // Fires no InventoryOpenEvent, and no InventoryCloseEvent for a menu it replaces, and
        // never returns null, unlike CraftBukkit, where a cancelled open event gives null.
        openMenu = menu;
        return new InventoryView(menu, this);
    }

    @Override
    public void closeInventory() {
        // Fires no InventoryCloseEvent here, unlike CraftBukkit, which fires one when a menu is
        // closed.
        openMenu = null;
    }

    /** Fires PotionEffectAddEvent first; a cancelled event adds nothing. */
    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (!force && effects.containsKey(effect.getType())) return false;
        PotionEffectAddEvent event = new PotionEffectAddEvent(this, effect);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return false;
        effects.put(effect.getType(), effect);
        effectEnds.put(effect.getType(), server.getScheduler().getCurrentTick() + effect.getDuration());
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
        effectEnds.remove(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    void tick(long currentTick) {
        effectEnds.entrySet().removeIf(end -> end.getValue() <= currentTick && effects.remove(end.getKey()) != null);
    }

    /** A right click in the air with the held item. */
    void use(Integer slot) {
        if (slot != null) heldSlot = slot;
        server.getPluginManager().callEvent(new PlayerInteractEvent(this, inventory.getItem(heldSlot)));
    }

    /** A left click on a slot of the open menu, or of the player's inventory when none is open. */
    void click(int slot) {
        Inventory clicked = openMenu != null ? openMenu : inventory;
        ItemStack current = clicked.getItem(slot);
        // A cursor stack similar to the clicked one is reported as SWAP_WITH_CURSOR and then
        // merges below, where CraftBukkit reports PLACE_ALL or PLACE_SOME for that click.
        InventoryAction action = current == null ? (cursor == null ? InventoryAction.NOTHING : InventoryAction.PLACE_ALL)
                : cursor == null ? InventoryAction.PICKUP_ALL : InventoryAction.SWAP_WITH_CURSOR;
        InventoryClickEvent event = new InventoryClickEvent(new InventoryView(clicked, this), clicked, slot, action);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        current = clicked.getItem(slot);
        if (current != null && current.isSimilar(cursor) && current.getAmount() < current.getMaxStackSize()) {
            int moved = Math.min(cursor.getAmount(), current.getMaxStackSize() - current.getAmount());
            current.setAmount(current.getAmount() + moved);
            cursor.setAmount(cursor.getAmount() - moved);
            if (cursor.getAmount() == 0) cursor = null;
            return;
        }
        clicked.setItem(slot, cursor);
        cursor = current;
    }

    void damage(double amount) {
        health = Math.max(0, health - amount);
        if (health == 0) die();
    }

    /** Death: the inventory drops (PlayerDeathEvent), empties, and the player respawns in place. */
    void die() {
        health = 0;
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(inventory.getContents()));
        drops.addAll(Arrays.asList(inventory.getArmorContents()));
        drops.removeIf(Objects::isNull);
        server.getPluginManager().callEvent(new PlayerDeathEvent(this, drops));
        inventory.clear();
        effects.clear();
        effectEnds.clear();
        for (ItemStack drop : drops) server.print(name + " dropped " + CraftInventory.describe(drop));
        health = 20;
    }

    String describe() {
        StringBuilder out = new StringBuilder(name + " at " + location + ", health " + health + ", holding slot " + heldSlot);
        out.append(inventory.describe());
        if (cursor != null) out.append("\n  cursor: ").append(CraftInventory.describe(cursor));
        if (openMenu instanceof CraftInventory) {
            out.append("\n  menu \"").append(((CraftInventory) openMenu).getTitle()).append("\":")
                    .append(((CraftInventory) openMenu).describe().replace("\n  ", "\n    "));
        }
        long now = server.getScheduler().getCurrentTick();
        effects.forEach((type, effect) -> out.append("\n  effect ").append(type).append(' ').append(effect.getAmplifier() + 1)
                .append(effect.getDuration() > 72000 ? "" : " (" + (effectEnds.get(type) - now + 19) / 20 + "s left)"));
        return out.toString();
    }
}
