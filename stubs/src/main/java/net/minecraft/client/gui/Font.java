// Stand-in for Minecraft's font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font { public int width(Component text) { return text.getString().length() * 6; } }
