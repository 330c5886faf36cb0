// Stand-in for the game server's API (stubs/): a player's 36 slots, an empty one holding null.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory
{
    private final ItemStack[] slots = new ItemStack[36];
    /** The slot of the item in the player's hand. */
    public int heldItemSlot;

    public boolean contains(Material type) { return first(type) >= 0; }

    /** The first slot holding this type, or -1. */
    public int first(Material type)
    {
        for (int slot = 0; slot < slots.length; slot++)
            if (slots[slot] != null && slots[slot].getType() == type)
                return slot;
        return -1;
    }

    public ItemStack getItem(int slot) { return slots[slot]; }

    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    public void clear(int slot) { slots[slot] = null; }

    /** The held item, or an air stack when the hand is empty. */
    public ItemStack getItemInHand()
    {
        return slots[heldItemSlot] == null ? new ItemStack(Material.AIR, 0) : slots[heldItemSlot];
    }
}
