// Stand-in for NeoForge's screen events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.*;
import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event {
	private final Object screen;
	protected ScreenEvent(Object screen) { this.screen = screen; }
	public Object getScreen() { return screen; }
	public static class Init { public static class Post extends ScreenEvent { public Post(Object screen) { super(screen); } } }
	public static class Render {
		public static class Post extends ScreenEvent {
			private final GuiGraphics graphics; private final int mouseX, mouseY;
			public Post(Object screen, GuiGraphics graphics, int mouseX, int mouseY) { super(screen); this.graphics = graphics; this.mouseX = mouseX; this.mouseY = mouseY; }
			public GuiGraphics getGuiGraphics() { return graphics; }
			public int getMouseX() { return mouseX; }
			public int getMouseY() { return mouseY; }
		}
	}
	public static class MouseButtonPressed {
		public static class Pre extends ScreenEvent implements ICancellableEvent {
			private final double mouseX, mouseY; private final int button;
			public Pre(Object screen, double mouseX, double mouseY, int button) { super(screen); this.mouseX = mouseX; this.mouseY = mouseY; this.button = button; }
			public double getMouseX() { return mouseX; }
			public double getMouseY() { return mouseY; }
			public int getButton() { return button; }
		}
	}
}
