/*
 * Adds paged pocket controls to the client's player inventory screen, keeping per-screen state
 * (current page, last seen unlocked row count, flash start time) in a weak map. Init installs the
 * slot visibility rule and seeds fresh state, render draws the page arrows and label and, on pages
 * past the first, paints each of the three rows as unlocked, next-to-unlock with its level price,
 * or blanked out, and left clicks turn pages or request the next row's unlock. Page counts and
 * row-to-page mapping come from PageLayout, while rows, maximum and costs come from the player's
 * pocket data.
 */
package com.evvivio.pluspockets.client;

import com.evvivio.pluspockets.PlusPockets;
import com.evvivio.pluspockets.PocketNetwork;
import com.evvivio.pluspockets.PocketVisibility;

import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Pocket page navigation, unlock row and pricing in the player inventory screen. */
@EventBusSubscriber(modid = PlusPockets.ID, value = Dist.CLIENT)
public final class PocketScreen {
	/**
	 * Weak keys let a screen's state disappear once the screen object is unreferenced; every
	 * lookup uses computeIfAbsent, so a missing entry quietly becomes page 0.
	 */
	private static final WeakHashMap<InventoryScreen, State> STATES = new WeakHashMap<>();

	private static final class State {
		int page;
		int rows;
		/**
		 * System.nanoTime value recorded when render first sees the unlocked row count grow; it
		 * starts the 0.6 second highlight sweep.
		 */
		long flash;
	}

	public static int page(InventoryScreen screen) {
		return STATES.computeIfAbsent(screen, s -> new State()).page;
	}

	/**
	 * Clamps into 0 to pages minus 1, so with 3 pages a request for 5 lands on 2 and -1 lands on
	 * 0; this is what stops the arrow clicks from running off either end.
	 */
	public static void page(InventoryScreen screen, int page) {
		var d = Minecraft.getInstance().player.getData(PlusPockets.POCKETS);
		STATES.computeIfAbsent(screen, s -> new State()).page =
				Math.clamp(page, 0, PageLayout.pages(d.rows, d.maximum) - 1);
	}

	private static boolean covered(InventoryScreen screen) {
		// On screens narrower than 379 with the recipe book shown, the pocket controls are neither
		// drawn nor clickable.
		return screen.width < 379 && screen.getRecipeBookComponent().isVisible();
	}

	private static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
		// Half-open box: the left and top edges count as inside, the right and bottom edges do
		// not.
		return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}

	@SubscribeEvent
	public static void init(ScreenEvent.Init.Post event) {
		// Set on every screen init, not only inventory ones; it reads the current screen when
		// called, so a pocket slot is active only while an inventory screen shows the page holding
		// its row, e.g. pocketIndex 20 is row 2.
		PocketVisibility.active = slot -> Minecraft.getInstance().screen instanceof InventoryScreen s
				&& page(s) == PageLayout.pageForRow(slot.pocketIndex / 9);
		if (event.getScreen() instanceof InventoryScreen screen) {
			// A new state on each init resets the page to 0 and seeds rows so an earlier unlock
			// does not flash again.
			var state = new State();
			state.rows = Minecraft.getInstance().player.getData(PlusPockets.POCKETS).rows;
			STATES.put(screen, state);
		}
	}

	@SubscribeEvent
	public static void draw(ScreenEvent.Render.Post event) {
		if (!(event.getScreen() instanceof InventoryScreen screen) || covered(screen)) {
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		var d = mc.player.getData(PlusPockets.POCKETS);
		var state = STATES.computeIfAbsent(screen, s -> new State());
		// The row count rising since the previous frame means an unlock arrived, so the sweep
		// restarts now.
		if (d.rows > state.rows) {
			state.flash = System.nanoTime();
		}
		state.rows = d.rows;
		int count = PageLayout.pages(d.rows, d.maximum);
		// Pulls the page back down if the page count has shrunk.
		state.page = Math.min(state.page, count - 1);
		int left = screen.getGuiLeft(), top = screen.getGuiTop();
		var g = event.getGuiGraphics();
		if (count > 1) {
			boolean prev = state.page > 0, next = state.page < count - 1;
			arrow(g, left + 128, top + 66, false, prev,
					inside(event.getMouseX(), event.getMouseY(), left + 128, top + 66, 9, 13));
			arrow(g, left + 160, top + 66, true, next,
					inside(event.getMouseX(), event.getMouseY(), left + 160, top + 66, 9, 13));
			var label = Component.translatable("gui.pluspockets.page", state.page + 1, count);
			g.drawString(mc.font, label, left + 148 - mc.font.width(label) / 2, top + 69, 0x404040, false);
			// One tooltip covers the whole 41-pixel strip from the back arrow through the label to
			// the forward arrow.
			if (inside(event.getMouseX(), event.getMouseY(), left + 128, top + 66, 41, 13)) {
				g.renderTooltip(mc.font, Component.translatable("gui.pluspockets.pages"),
						event.getMouseX(), event.getMouseY());
			}
		}
		if (state.page == 0) {
			return;
		}
		for (int row = 0; row < 3; row++) {
			// Visible rows sit 18 pixels apart starting 83 below the GUI top.
			int absolute = PageLayout.firstRow(state.page) + row, y = top + 83 + row * 18;
			if (absolute < d.rows) {
				if (absolute == d.rows - 1) {
					// Sweep a highlight across the most recently unlocked row
					double t = (System.nanoTime() - state.flash) / 600_000_000D;
					if (t >= 0 && t < 1) {
						// t runs 0 to 1 over 600 ms, moving the 9-wide bar from left+7 to
						// left+160; at t = 0.5 it starts at left+83.
						int x = left + 7 + (int) (t * 153);
						g.fill(x, y, x + 9, y + 18, 0x55FFFFFF);
					}
				}
			} else if (absolute == d.rows && absolute < d.maximum) {
				// The next lockable row gets a dark overlay, lock icon, and price, and is the only
				// row the click handler will unlock.
				g.fill(left + 7, y, left + 169, y + 18, 0x99000000);
				int price = d.costs[absolute];
				// Creative players count as able to pay only when creativeFree is set; others need
				// experience levels at least equal to the price, shown green or red.
				boolean afford = mc.player.isCreative() ? d.creativeFree : mc.player.experienceLevel >= price;
				g.blitSprite(ResourceLocation.withDefaultNamespace("container/cartography_table/locked"),
						left + 44, y + 3, 12, 12);
				g.drawCenteredString(mc.font, Component.translatable("gui.pluspockets.cost", price),
						left + 102, y + 5, afford ? 0x80FF20 : 0xFF5555);
				if (inside(event.getMouseX(), event.getMouseY(), left + 7, y, 162, 18)) {
					g.renderTooltip(mc.font, Component.translatable("gui.pluspockets.unlock", price),
							event.getMouseX(), event.getMouseY());
				}
			} else {
				// Rows beyond the next unlockable one, or beyond the maximum, are covered with
				// opaque panel colour.
				g.fill(left + 7, y, left + 169, y + 18, 0xFFC6C6C6);
			}
		}
	}

	private static void arrow(GuiGraphics g, int x, int y, boolean forward, boolean enabled, boolean hover) {
		// Disabled arrows draw at 30% alpha, and the colour is reset afterwards so later drawing
		// is not faded.
		g.setColor(1, 1, 1, enabled ? 1 : .3f);
		g.blitSprite(ResourceLocation.withDefaultNamespace("recipe_book/page_" +
				(forward ? "forward" : "backward") + (enabled && hover ? "_highlighted" : "")), x, y, 9, 13);
		g.setColor(1, 1, 1, 1);
	}

	@SubscribeEvent
	public static void click(ScreenEvent.MouseButtonPressed.Pre event) {
		if (event.getButton() != 0 || !(event.getScreen() instanceof InventoryScreen screen) || covered(screen)) {
			return;
		}
		int x = screen.getGuiLeft(), y = screen.getGuiTop();
		Minecraft mc = Minecraft.getInstance();
		var d = mc.player.getData(PlusPockets.POCKETS);
		if (PageLayout.pages(d.rows, d.maximum) > 1
				&& inside(event.getMouseX(), event.getMouseY(), x + 128, y + 66, 41, 13)) {
			int current = page(screen), target = current;
			// Within the strip, x from 128 to 137 goes back and 160 onward goes forward; the label
			// in between changes nothing but the click is still consumed.
			if (event.getMouseX() < x + 138) {
				target--;
			} else if (event.getMouseX() >= x + 160) {
				target++;
			}
			page(screen, target);
			// The click sound plays only when the clamp actually moved the page.
			if (page(screen) != current) {
				mc.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1));
			}
			event.setCanceled(true);
		} else if (page(screen) > 0) {
			// relative is where the next lockable row falls among the three shown; if firstRow
			// gave 6 and rows were 7, it is the middle row.
			int first = PageLayout.firstRow(page(screen)), relative = d.rows - first;
			if (relative >= 0 && relative < 3 && d.rows < d.maximum
					&& inside(event.getMouseX(), event.getMouseY(), x + 7, y + 83 + relative * 18, 162, 18)) {
				// Only the row index is sent; the local row count, and with it the flash, changes
				// only once the player's data reports more rows.
				PacketDistributor.sendToServer(new PocketNetwork.Unlock(d.rows));
				event.setCanceled(true);
			}
		}
	}
}
