// Stand-in for the client-mod API (stubs/): the screen a player has open.
package org.getspout.spoutapi.gui;

public enum ScreenType
{
    GAME_SCREEN, CHAT_SCREEN
}
