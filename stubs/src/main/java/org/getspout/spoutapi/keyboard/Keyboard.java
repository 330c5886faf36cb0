// Stand-in for the client-mod API (stubs/): the keys a player can press.
package org.getspout.spoutapi.keyboard;

public enum Keyboard
{
    KEY_PERIOD, KEY_COMMA
}
