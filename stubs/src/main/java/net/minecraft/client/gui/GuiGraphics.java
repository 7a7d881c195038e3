// Stand-in for Minecraft's GUI renderer and font, writing down what is drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
	/**
	 * Width is six per character in this stub, unlike Minecraft, which adds up each glyph's width.
	 */
	public static class Font { public int width(Component text) { return text.getString().length() * 6; } }
	public final List<String> drawn = new ArrayList<>();
	private float alpha = 1;
	public void setColor(float red, float green, float blue, float alpha) { this.alpha = alpha; }
	public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add("fill %d %d %d %d #%08X".formatted(x1, y1, x2, y2, color)); }
	public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) { drawn.add("sprite %s %d %d %dx%d alpha %.1f".formatted(sprite, x, y, width, height, alpha)); }
	public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text %s %d %d #%06X".formatted(text.getString(), x, y, color)); }
	public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color, true); }
	public void renderTooltip(Font font, Component text, int x, int y) { drawn.add("tooltip %s %d %d".formatted(text.getString(), x, y)); }
}
