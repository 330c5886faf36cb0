package me.jalmebex.ea.ArrowTypes;

import java.util.Random;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class razor extends ArrowType{
	public razor(all here) {
		this.caller = here;
		this.idnumber = 6;
	}
	
	//deal lots of bleed damage on top of direct hit damage
	public void onEntityHit(Entity entity) {
		if(entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity)entity;
			// Takes 8 health per hit. A result of zero or less is raised to 1, so this hit alone
			// never kills: health 5 gives -3, which becomes 1.
			int health = living.getHealth() - 8; //TODO check about bleed damage rate, cap at some reasonable amount
			if(health <= 0) {
				health = 1;
			}
			living.setHealth(health);
			
		}
}
	
	/**
	 * Razors have a chance to drop as an item where they land.
	 */
	public void onGroundHit(Arrow arrow) {

		Random rand = new Random();
		// nextInt(5) returns 0 to 4, so one arrow in five drops a single item.
		if(rand.nextInt(5) == 0)
			arrow.getWorld().dropItem(arrow.getLocation(), new ItemStack(this.m, 1));
	}
}
