// Stand-in for NeoForge's screen events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.*;
import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event {
	private final Object screen; private final GuiGraphics graphics; private final int mouseX, mouseY, button;
	ScreenEvent(Object screen, GuiGraphics graphics, int mouseX, int mouseY, int button) { this.screen = screen; this.graphics = graphics; this.mouseX = mouseX; this.mouseY = mouseY; this.button = button; }
	public Object getScreen() { return screen; }
	public GuiGraphics getGuiGraphics() { return graphics; }
	/**
	 * Every event gives mouse position as int here, unlike NeoForge, whose mouse-button events
	 * give double.
	 */
	public int getMouseX() { return mouseX; }
	public int getMouseY() { return mouseY; }
	public int getButton() { return button; }
	public static class Init { public static class Post extends ScreenEvent { public Post(Object screen) { super(screen, null, 0, 0, 0); } } }
	public static class Render { public static class Post extends ScreenEvent { public Post(Object screen, GuiGraphics graphics, int mouseX, int mouseY) { super(screen, graphics, mouseX, mouseY, 0); } } }
	public static class MouseButtonPressed { public static class Pre extends ScreenEvent implements ICancellableEvent { public Pre(Object screen, int mouseX, int mouseY, int button) { super(screen, null, mouseX, mouseY, button); } } }
}
