// Stand-in for Bukkit 1.8.8's org.bukkit.event.inventory.InventoryClickEvent: a click on one slot,
// reading and writing the slot and the cursor live.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final Inventory clickedInventory;
    private final int slot;
    private final InventoryAction action;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(InventoryView view, Inventory clickedInventory, int slot, InventoryAction action) {
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.action = action;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    public InventoryAction getAction() {
        return action;
    }

    public ItemStack getCurrentItem() {
        return clickedInventory.getItem(slot);
    }

    public void setCurrentItem(ItemStack item) {
        clickedInventory.setItem(slot, item);
    }

    public ItemStack getCursor() {
        return view.getPlayer().getItemOnCursor();
    }

    public void setCursor(ItemStack item) {
        view.getPlayer().setItemOnCursor(item);
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public boolean isCancelled() {
        return result == Result.DENY;
    }

    @Override
    public void setCancelled(boolean cancel) {
        // Bukkit sets ALLOW when the event is uncancelled; here it goes back to DEFAULT.
        result = cancel ? Result.DENY : Result.DEFAULT;
    }
}
