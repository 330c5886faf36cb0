/*
 * Each test drives the plug-in end to end by building a fresh Server that loads it from
 * plugin.yml, laying a stone floor, joining one player and sending events through the plugin
 * manager. Results are read from the plug-in's own maps, the player's inventory and messages, and
 * the world's recorded happenings. Time passes only through ticks, so hits can be tested on arrows
 * that never move.
 */
package me.jalmebex.ea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityListener;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.event.input.KeyPressedEvent;
import org.getspout.spoutapi.event.spout.SpoutCraftEnableEvent;
import org.getspout.spoutapi.gui.GenericLabel;
import org.getspout.spoutapi.gui.ScreenType;
import org.getspout.spoutapi.keyboard.Keyboard;
import org.getspout.spoutapi.player.SpoutPlayer;
import org.junit.Test;

/**
 * Starts the plug-in as the example host does, in the working folder that Maven gives the tests,
 * and plays what players do through the server stand-in.
 */
public class EffectiveArrowsTest
{
    /**
     * The path is relative, so it resolves against the working folder where enablePlugin makes
     * plugins/. All tests share this file, so start deletes it first.
     */
    static final Path CONFIG = Paths.get("plugins/EffectiveArrows/config.yml");
    Server server;
    World world;
    ea plugin;
    SpoutPlayer player;
    int nextSlot;

    /** Starts a new server with the plug-in and a stone floor along the line players shoot. */
    void enable() throws Exception
    {
        // A new Server each time drops the listeners, entities and happenings of any earlier
        // enable, and only config.yml on disk carries over.
        server = new Server();
        world = server.world;
        plugin = (ea)server.enablePlugin();
        // Stone lies at y 63 from x -5 to 59 in row z 0. An arrow leaving (0.5, 65.62, 0.5) at 1.5
        // along x comes to rest on it after eight moves, near (12.09, 64.25, 0.5).
        for(int x = -5; x < 60; x++)
            world.getBlockAt(new Location(world,x,63,0)).setTypeId(Material.STONE.getId());
    }

    /** Starts on the default config with the given lines, such as "usePermissions=true", changed. */
    void start(String... settings) throws Exception
    {
        Files.deleteIfExists(CONFIG);
        enable();
        if(settings.length > 0)
        {
            // The first enable writes the defaults, each setting then replaces the rest of its
            // key's line, and the second enable reads the edited file. The key is a regular
            // expression and the setting a replacement string, so neither may hold regex or $
            // characters.
            String text = Files.readString(CONFIG);
            for(String setting : settings)
                text = text.replaceAll(setting.split("=")[0] + "=.*",setting);
            Files.writeString(CONFIG,text);
            enable();
        }
    }

    /** A player joins holding a bow, with ten arrows. */
    void join(boolean spoutCraft)
    {
        player = new SpoutPlayer(world,new Location(world,0.5,64,0.5),"Steve",spoutCraft);
        nextSlot = 0;
        give(Material.BOW,1);
        give(Material.ARROW,10);
        // Only a SpoutCraft player gets this event, so only that player gets a label in
        // arrowLabels.
        if(spoutCraft)
            server.getPluginManager().callEvent(new SpoutCraftEnableEvent(player));
    }

    void give(Material type, int amount)
    {
        // Slots fill in call order, with the bow in 0, the arrows in 1, and then each later give
        // in turn. Tests read slots by these numbers.
        player.getInventory().setItem(nextSlot++,new ItemStack(type,amount));
    }

    PlayerInteractEvent click(Action action)
    {
        PlayerInteractEvent event = new PlayerInteractEvent(player,action);
        server.getPluginManager().callEvent(event);
        return event;
    }

    void press(Keyboard key, ScreenType screen)
    {
        server.getPluginManager().callEvent(new KeyPressedEvent(player,key,screen));
    }

    /** Shoots with the chosen type and returns the newest entity, the arrow when one was shot. */
    Arrow shoot()
    {
        // If no arrow was shot, the newest entity is something else, such as the player or a
        // target, and the cast throws ClassCastException, so tests that expect no shot call click
        // instead.
        click(Action.RIGHT_CLICK_AIR);
        return (Arrow)world.entities.get(world.entities.size() - 1);
    }

    /** Shoots an arrow of the type at this index of all.arrowNames and returns it. */
    Arrow fire(int type)
    {
        // This sets the type directly and skips every cycling check, but the right click still
        // needs the type's material.
        plugin.playerlistener.playerEffect.put(player,type);
        return shoot();
    }

    /** Left-clicks from the normal type and returns the type it cycles to. */
    int cycleFromNormal()
    {
        // Resetting to 1 each time makes the result depend only on what the player holds, is
        // allowed and is permitted.
        plugin.playerlistener.playerEffect.put(player,1);
        click(Action.LEFT_CLICK_AIR);
        return effect();
    }

    void hit(Arrow arrow, Entity target)
    {
        // The event carries no damage, so any change to the target's health comes from the
        // plug-in.
        server.getPluginManager().callEvent(new EntityDamageByEntityEvent(arrow,target));
    }

    void ticks(int count)
    {
        for(int i = 0; i < count; i++)
            server.tick();
    }

    List<World.Happening> recorded(String what)
    {
        return world.happenings.stream().filter(happening -> happening.what().equals(what)).toList();
    }

    World.Happening last(String what)
    {
        List<World.Happening> happenings = recorded(what);
        return happenings.get(happenings.size() - 1);
    }

    int effect()
    {
        return plugin.playerlistener.playerEffect.get(player);
    }

    @Test
    public void enableWritesDefaultsWhenMissingAndReadsAnExistingFileAsItIs() throws Exception
    {
        start();
        Properties defaults = new Properties();
        defaults.load(new StringReader(Files.readString(CONFIG)));
        assertEquals("2",defaults.getProperty("Explosion_Size"));
        // 46 and 289 are the Material ids of TNT and SULPHUR.
        assertEquals("46",defaults.getProperty("Explosive_Material"));
        assertEquals("289",defaults.getProperty("Smoke_Material"));
        assertEquals("true",defaults.getProperty("allowSmoke"));
        assertEquals("false",defaults.getProperty("usePermissions"));
        assertEquals("0",defaults.getProperty("GUI_y"));

        // The file must read back exactly as edited after enabling again, so an existing config is
        // read and not rewritten.
        String edited = Files.readString(CONFIG).replace("Explosion_Size=2","Explosion_Size=5");
        Files.writeString(CONFIG,edited);
        enable();
        assertEquals(edited,Files.readString(CONFIG));
        join(false);
        give(Material.TNT,1);
        // An explosive hit gives power 5f, which shows the edited Explosion_Size was used.
        hit(fire(2),new LivingEntity(world,new Location(world,5,64,0)));
        assertEquals(5f,last("explosion").detail());

        // A non-numeric value is logged, and then the plug-in handles no clicks.
        start("Explosion_Size=big");
        join(false);
        click(Action.RIGHT_CLICK_AIR);
        assertTrue(plugin.playerlistener.playerEffect.isEmpty());
    }

    @Test
    public void shootingUsesAnArrowAndOneUnitOfTheTypesMaterial() throws Exception
    {
        start();
        join(false);
        give(Material.TNT,1);
        // Before any type is chosen, the shot is cancelled and uses one arrow (10 to 9 in slot 1),
        // and it adds nothing to the tracked set.
        assertTrue(click(Action.RIGHT_CLICK_AIR).isCancelled());
        assertEquals(9,player.getInventory().getItem(1).getAmount());
        assertTrue(plugin.aep.arrows.isEmpty());

        click(Action.LEFT_CLICK_AIR);
        assertEquals("You are now firing explosive arrows!",player.messages.get(0));
        Arrow arrow = shoot();
        // The explosive shot takes another arrow and the only TNT, and the arrow is tracked with
        // type 2.
        assertEquals(8,player.getInventory().getItem(1).getAmount());
        assertFalse(player.getInventory().contains(Material.TNT));
        assertTrue(plugin.aep.arrows.contains(arrow));
        assertEquals(Integer.valueOf(2),plugin.aep.arrowEffects.get(arrow));

        int arrows = world.entities.size();
        click(Action.RIGHT_CLICK_AIR);
        assertEquals("You are lacking the required materials!",player.messages.get(1));
        assertEquals(7,player.getInventory().getItem(1).getAmount());
        assertEquals(arrows,world.entities.size());
    }

    @Test
    public void cyclingSkipsBannedTypesUnlessOpAndTypesLackingMaterial() throws Exception
    {
        start("allowLightning=false");
        join(false);
        give(Material.DIAMOND,1);
        // No TNT for explosive, lightning banned, no wool or iron: razor, which takes diamonds.
        assertEquals(6,cycleFromNormal());
        // As op, the ban on lightning no longer applies, so 3 comes first.
        player.op = true;
        assertEquals(3,cycleFromNormal());
    }

    @Test
    public void cyclingUnderPermissionsSkipsTypesNotPermitted() throws Exception
    {
        start("usePermissions=true");
        join(false);
        give(Material.DIAMOND,1);
        give(Material.WOOL,1);
        // Only razor is permitted, so flaming is skipped although wool is held.
        player.permissions.add("EffectiveArrow.use.razor");
        assertEquals(6,cycleFromNormal());
        // hasPermission here is exact set membership, so this node counts only where the plug-in
        // checks the literal use.* string.
        player.permissions.add("EffectiveArrow.use.*");
        assertEquals(3,cycleFromNormal());
    }

    @Test
    public void keysCycleForwardAndBackOutsideChat() throws Exception
    {
        start();
        join(true);
        give(Material.DIAMOND,1);
        press(Keyboard.KEY_PERIOD,ScreenType.CHAT_SCREEN);
        // In chat the key is ignored entirely, and not even a first entry is made.
        assertFalse(plugin.playerlistener.playerEffect.containsKey(player));
        press(Keyboard.KEY_PERIOD,ScreenType.GAME_SCREEN);
        press(Keyboard.KEY_PERIOD,ScreenType.GAME_SCREEN);
        assertEquals(3,effect());
        press(Keyboard.KEY_COMMA,ScreenType.CHAT_SCREEN);
        assertEquals(3,effect());
        press(Keyboard.KEY_COMMA,ScreenType.GAME_SCREEN);
        // Going back from lightning passes explosive, which lacks TNT, and lands on normal.
        assertEquals(1,effect());
        // Back from normal wraps round to smoke, which lacks sulphur, so razor.
        press(Keyboard.KEY_COMMA,ScreenType.GAME_SCREEN);
        assertEquals(6,effect());
    }

    @Test
    public void spoutcraftLabelFollowsTheArrowType() throws Exception
    {
        start("GUI_x=10","GUI_y=20");
        join(true);
        give(Material.TNT,1);
        give(Material.DIAMOND,1);
        give(Material.STICK,1);
        GenericLabel label = (GenericLabel)player.getMainScreen().getWidget(plugin.arrowLabels.get("Steve"));
        assertEquals(10,label.getX());
        assertEquals(20,label.getY());

        click(Action.LEFT_CLICK_AIR);
        assertEquals("Arrow Type: explosive",label.getText());
        press(Keyboard.KEY_PERIOD,ScreenType.GAME_SCREEN);
        assertEquals("Arrow Type: lightning",label.getText());
        // Slot 4 holds the stick (bow 0, arrows 1, TNT 2, diamond 3), so the bow is no longer in
        // hand and the left click blanks the label.
        player.getInventory().heldItemSlot = 4;
        click(Action.LEFT_CLICK_AIR);
        assertEquals("",label.getText());
        player.getInventory().heldItemSlot = 0;
        // Back on the bow, a right click shows the current type again without any cycling.
        click(Action.RIGHT_CLICK_AIR);
        assertEquals("Arrow Type: lightning",label.getText());
        // A SpoutCraft player sees the type on the label and is sent no messages.
        assertTrue(player.messages.isEmpty());
    }

    @Test
    public void aTrackedArrowHittingAnEntityAppliesItsTypeOnce() throws Exception
    {
        start();
        join(false);
        for(Material material : new Material[] {Material.TNT,Material.DIAMOND,Material.WOOL,Material.IRON_INGOT,Material.SULPHUR})
            give(material,5);
        // Nothing ticks in this test, so the arrows never move and only the explicit hits apply
        // effects.
        LivingEntity target = new LivingEntity(world,new Location(world,5.5,64,0.5));

        Arrow arrow = fire(2);
        hit(arrow,target);
        hit(arrow,target);
        assertEquals(1,recorded("explosion").size());
        // The default Explosion_Size of 2 gives power 2f, placed at the target's location and not
        // at the arrow's.
        assertEquals(new World.Happening("explosion",target.getLocation(),2f),last("explosion"));
        hit(fire(3),target);
        assertEquals(target.getLocation(),last("lightning").at());
        hit(fire(4),target);
        // A flaming hit gives the target 200 fire ticks, whereas a flaming arrow itself gets 600
        // when shot.
        assertEquals(200,target.getFireTicks());
        hit(fire(7),target);
        assertEquals(343,recorded("SMOKE").size());

        arrow = fire(5);
        hit(arrow,target);
        hit(arrow,target);
        // Two hits from one type-5 arrow cost 4 health only once, taking it from 20 to 16.
        assertEquals(16,target.getHealth());
        target.setHealth(3);
        // Health 3 less the 4 seen above would go below zero, yet the target is left at 1, and a
        // type-6 hit from 5 also leaves 1.
        hit(fire(5),target);
        assertEquals(1,target.getHealth());
        target.setHealth(5);
        hit(fire(6),target);
        assertEquals(1,target.getHealth());

        // This registers a listener that cancels every ExplosionPrimeEvent, and the count staying
        // at 1 shows that an explosive hit makes no explosion once that event is cancelled.
        server.getPluginManager().registerEvent(Event.Type.EXPLOSION_PRIME,new EntityListener()
        {
            @Override
            public void onExplosionPrime(ExplosionPrimeEvent event)
            {
                event.setCancelled(true);
            }
        },Event.Priority.Low,plugin);
        hit(fire(2),target);
        assertEquals(1,recorded("explosion").size());
    }

    @Test
    public void aLandedArrowAppliesItsGroundEffectOnce() throws Exception
    {
        // A size of 3 shows that the ground explosion uses the configured size.
        start("Explosion_Size=3");
        join(false);
        give(Material.TNT,5);
        give(Material.WOOL,1);
        // Both are tracked at once, so one run takes landed arrows out while it goes through them.
        Arrow explosive = fire(2);
        // Both arrows leave the same eye point at the same speed, so they follow one path and stop
        // on the same tick.
        Arrow flaming = fire(4);
        assertEquals(600,flaming.getFireTicks());
        // 40 ticks is well past the eight moves an arrow makes before resting on the floor.
        ticks(40);
        assertEquals(new World.Happening("explosion",explosive.getLocation(),3f),last("explosion"));
        assertTrue(explosive.isDead());
        assertEquals(51,world.getBlockAt(flaming.getLocation()).getTypeId());
        // There is still only one explosion after 40 more ticks, so the landed arrow is not
        // handled again.
        ticks(40);
        assertEquals(1,recorded("explosion").size());

        // An arrow that hit an entity is no longer tracked, so it does not also land with an effect.
        Arrow arrow = fire(2);
        ticks(1);
        // The target stands where the arrow is, and its explosion is the second one.
        hit(arrow,new LivingEntity(world,arrow.getLocation()));
        ticks(40);
        assertEquals(2,recorded("explosion").size());
        // The arrow is not removed, because the landing path that removes the explosive arrow
        // above never ran for it.
        assertFalse(arrow.isDead());
    }

    @Test
    public void arrowsInFlightLeaveTheirTrail() throws Exception
    {
        start();
        join(false);
        give(Material.WOOL,1);
        give(Material.SULPHUR,1);
        Arrow flaming = fire(4);
        ticks(1);
        // After one move the arrow is at (2.0, 65.62, 0.5), which is block (2, 65, 0).
        Location at = flaming.getLocation();
        // Happening and Location are records, so contains needs the exact point and the boxed data
        // 3.
        assertTrue(world.happenings.contains(new World.Happening("SMOKE",at,3)));
        net.minecraft.server.World handle = server.world.getHandle();
        assertEquals(13,handle.getLightLevel(at.getBlockX(),at.getBlockY(),at.getBlockZ()));
        assertEquals(11,handle.getLightLevel(at.getBlockX() + 1,at.getBlockY(),at.getBlockZ()));

        Arrow smoke = fire(7);
        ticks(5);
        assertTrue(world.happenings.contains(new World.Happening("SMOKE",smoke.getLocation(),3)));
    }
}
