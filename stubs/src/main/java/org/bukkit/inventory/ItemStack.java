// Stand-in for the game server's API (stubs/): an amount of one item type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
    private final int typeId;
    private int amount;

    public ItemStack(int typeId, int amount)
    {
        this.typeId = typeId;
        this.amount = amount;
    }

    public ItemStack(Material type, int amount) { this(type.getId(), amount); }

    /** The stack's Material, or null for an id that has none. */
    public Material getType() { return Material.getMaterial(typeId); }

    public int getTypeId() { return typeId; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    @Override
    public String toString() { return amount + " x " + getType(); }
}
