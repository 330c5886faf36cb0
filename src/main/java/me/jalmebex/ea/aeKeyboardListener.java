/*
 * Lets SpoutCraft players change arrow kind from the keyboard: period steps forward through the
 * kinds with cycle, and comma steps back with cycleBackwards.
 */
package me.jalmebex.ea;

import org.getspout.spoutapi.event.input.InputListener;
import org.getspout.spoutapi.event.input.KeyPressedEvent;
import org.getspout.spoutapi.gui.ScreenType;
import org.getspout.spoutapi.keyboard.Keyboard;

public class aeKeyboardListener extends InputListener
{
    ea plugin;

    public aeKeyboardListener(ea instance)
    {
        plugin = instance;
    }

    public void onKeyPressedEvent(KeyPressedEvent event)
    {
        // Key presses are ignored while the chat screen is open, so typing those characters in
        // chat does not switch arrows.
        if(event.getScreenType() != ScreenType.CHAT_SCREEN)
        {
            if(event.getKey() == Keyboard.KEY_PERIOD)
            {
                plugin.playerlistener.arrowTypes.cycle(event.getPlayer());
            }
            else if(event.getKey() == Keyboard.KEY_COMMA)
            {
                plugin.playerlistener.arrowTypes.cycleBackwards(event.getPlayer());
            }

        }
    }
}
