package me.jalmebex.ea.ArrowTypes;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class smoke extends ArrowType{
	int radius;
	public smoke(all here) {
		this.caller = here;
		this.idnumber = 7;
		this.radius = 3;
	}
	
	/**
	 * Releases a cloud of smoke around the entity that was hit.
	 */
	public void onEntityHit(Entity entity) {
		Location loc = entity.getLocation();
		World world = entity.getWorld();
		
		// Covers every block position within radius (3) of the entity on each axis, a 7x7x7 cube of 343
		// smoke effects. The int cast truncates toward zero, so negative coordinates round up.
		for(int x = (int)loc.getX() - radius; x <= (int)loc.getX() + radius; x++) {
			for(int y = (int)loc.getY() - radius; y <= (int)loc.getY() + radius; y++) {
				for(int z = (int)loc.getZ() - radius; z <= (int)loc.getZ() + radius; z++) {
					Location place = new Location(world, x, y, z);
					world.playEffect(place, Effect.SMOKE, 30);
				}
			}
		}
	}
	
	/**
	 * See {@link #onEntityHit(org.bukkit.entity.Entity)}
	 */
	public void onGroundHit(Arrow arrow) {

		Location loc = arrow.getLocation();
		World world = arrow.getWorld();
		
		// Same 7x7x7 cube as onEntityHit, centred on where the arrow landed.
		for(int x = (int)loc.getX() - radius; x <= (int)loc.getX() + radius; x++) {
			for(int y = (int)loc.getY() - radius; y <= (int)loc.getY() + radius; y++) {
				for(int z = (int)loc.getZ() - radius; z <= (int)loc.getZ() + radius; z++) {
					Location place = new Location(world, x, y, z);
					world.playEffect(place, Effect.SMOKE, 30);
				}
			}
		}
	}
	
	/**
	 * Leaves a wake of smoke particles behind itself when in flight
	 */
	public void inFlightEffect(Arrow arrow) {
		arrow.getWorld().playEffect(arrow.getLocation(), Effect.SMOKE, 3);
	}
}
