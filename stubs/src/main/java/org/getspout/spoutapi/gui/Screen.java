// Stand-in for the client-mod API (stubs/): a player's screen, holding widgets by id.
package org.getspout.spoutapi.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Screen
{
    private final Map<UUID, Widget> widgets = new HashMap<>();

    public void attachWidget(Widget widget) { widgets.put(widget.getId(), widget); }

    public Widget getWidget(UUID id) { return widgets.get(id); }
}
