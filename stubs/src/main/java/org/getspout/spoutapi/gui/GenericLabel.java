// Stand-in for the client-mod API (stubs/): a text label at a place on the screen.
package org.getspout.spoutapi.gui;

import java.util.UUID;

public class GenericLabel implements Widget
{
    private final UUID id = UUID.randomUUID();
    private String text = "";
    private int x, y;

    public UUID getId() { return id; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public int getX() { return x; }

    public void setX(int x) { this.x = x; }

    public int getY() { return y; }

    public void setY(int y) { this.y = y; }

    /** No client is sent anything here, so there is nothing to mark. */
    public void setDirty(boolean dirty)
    {
    }
}
