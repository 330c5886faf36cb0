/*
 * Turns a numeric item id into its Material by building a one-item ItemStack and reading its type.
 */
package me.jalmebex.ea.ArrowTypes;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialFinder
{
    public static Material findMat(int id)
    {
        ItemStack stack = new ItemStack(id,1);
        return stack.getType();
    }
}
