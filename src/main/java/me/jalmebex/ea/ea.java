/*
 * Plugin entry point. On enable it makes sure a config file exists, writing defaults the first
 * time. loadProcedure then reads the file and pushes explosion size, kind materials, allowed kinds
 * and the permission switch into the arrow dispatcher. It starts aep as a repeating task and
 * registers the player, entity, Spout and keyboard listeners. addArrow is how fired special arrows
 * become tracked: each arrow is stored in aep with its effect id for the listeners to look up
 * later.
 */
package me.jalmebex.ea;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.entity.Arrow;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ea extends JavaPlugin
{
    public Logger log = Logger.getLogger("Minecraft");
    public ArrowEffectApplier aep = new ArrowEffectApplier(this);
    public aePlayerListener playerlistener = new aePlayerListener(this);
    public aeEntityListener entitylistener = new aeEntityListener(this);
    public static String mainDirectory = "plugins/EffectiveArrows";
    /**
     * The file is written and read with java.util.Properties, so it holds key=value lines despite
     * the .yml name.
     */
    static File config = new File(ea.mainDirectory + File.separator + "config.yml");
    static Properties prop = new Properties();
    /**
     * Maps each player name to the UUID of that player's arrow label widget; the dispatcher reads
     * it when showing or updating the label.
     */
    public HashMap<String, UUID> arrowLabels = new HashMap<String, UUID>();

    public void onDisable()
    {
    }

    public void onEnable()
    {
        log.info("Effective Arrows Enabled!");
        PluginManager pm = getServer().getPluginManager();
        new File(mainDirectory).mkdir();
        // Defaults are written only when no file exists; an existing file is never filled in with
        // missing keys.
        if(!config.exists())
        {
            try
            {
                config.createNewFile();
                FileOutputStream out = new FileOutputStream(config);
                prop.put("Explosion_Size","2");
                prop.put("Explosive_Material","46");
                prop.put("Flaming_Material", "35");
                prop.put("Lightning_Material", "264");
                prop.put("Iron_Material", "265");
                prop.put("Razor_Material", "264");
                prop.put("Smoke_Material", "289");

                prop.put("GUI_x","0");
                prop.put("GUI_y","0");

                prop.put("allowFlaming","true");
                prop.put("allowIron","true");
                prop.put("allowRazor","true");
                prop.put("allowSmoke","true");
                prop.put("allowLightning","true");
                prop.put("allowExplosive","true");

                prop.put("usePermissions","false");

                prop.store(out,"Config");
                out.flush();
                out.close();
            }
            catch (IOException ex)
            {
                // A failed write is only logged; loadProcedure still runs and reads whatever is on
                // disk.
                Logger.getLogger(ea.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        loadProcedure(pm);
    }

    /**
     * Called from the kinds' onFire with their idnumber. Plain arrows shot for index 1 never come
     * here.
     */
    public void addArrow(Arrow arrow, Integer i)
    {
        aep.arrows.add(arrow);
        aep.arrowEffects.put(arrow,i);
    }

    private void loadProcedure(PluginManager pm)
    {
        try
        {
            FileInputStream in = new FileInputStream(config);
            prop.load(in);
            in.close();
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric value.
            // It is logged below, and then neither aep nor the listeners are started.
            int explosionSize = Integer.parseInt(prop.getProperty("Explosion_Size"));
            playerlistener.arrowTypes.setExplosiveArrowSize(explosionSize);

            int exp = Integer.parseInt(prop.getProperty("Explosive_Material"));
            int fla = Integer.parseInt(prop.getProperty("Flaming_Material"));
            int iro = Integer.parseInt(prop.getProperty("Iron_Material"));
            int lig = Integer.parseInt(prop.getProperty("Lightning_Material"));
            int raz = Integer.parseInt(prop.getProperty("Razor_Material"));
            int smo = Integer.parseInt(prop.getProperty("Smoke_Material"));
            playerlistener.arrowTypes.setMaterials(exp, fla, iro, lig, raz, smo);
            // Indexed like arrowNames, with 0 and 1 always allowed. Boolean.parseBoolean gives
            // false for a missing key or any text other than true (ignoring case), so a missing
            // allow line disables that kind for non-operators.
            boolean [] allowed = new boolean [8];
            allowed[0] = true;
            allowed[1] = true;
            allowed[2] = Boolean.parseBoolean(prop.getProperty("allowExplosive"));
            allowed[3] = Boolean.parseBoolean(prop.getProperty("allowLightning"));
            allowed[4] = Boolean.parseBoolean(prop.getProperty("allowFlaming"));
            allowed[5] = Boolean.parseBoolean(prop.getProperty("allowIron"));
            allowed[6] = Boolean.parseBoolean(prop.getProperty("allowRazor"));
            allowed[7] = Boolean.parseBoolean(prop.getProperty("allowSmoke"));
            playerlistener.arrowTypes.setBanned(allowed);

            playerlistener.arrowTypes.setPermissionUsage(Boolean.parseBoolean(prop.getProperty("usePermissions")));

            // These two values are only passed to the Spout listener.
            int x = Integer.parseInt(prop.getProperty("GUI_x"));
            int y = Integer.parseInt(prop.getProperty("GUI_y"));

            BukkitScheduler bs = this.getServer().getScheduler();
            // Runs aep off the main thread: first after 1 tick, then every 5 ticks.
            bs.scheduleAsyncRepeatingTask(this,aep,1L,5L);
            pm.registerEvent(Event.Type.CUSTOM_EVENT, new aeSpoutListener(this,x,y), Event.Priority.Low, this);
            pm.registerEvent(Event.Type.PLAYER_INTERACT, playerlistener, Event.Priority.Highest, this);
            pm.registerEvent(Event.Type.ENTITY_DAMAGE, entitylistener, Event.Priority.Highest, this);
            pm.registerEvent(Event.Type.CUSTOM_EVENT, new aeKeyboardListener(this), Event.Priority.Low, this);
        }
        catch (IOException | NumberFormatException ex)
        {
            Logger.getLogger(ea.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
