// Stand-in for Minecraft's inventory screen and its recipe book.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen {
	public final int width, height;
	private final RecipeBookComponent recipeBook = new RecipeBookComponent();
	public InventoryScreen(int width, int height) { this.width = width; this.height = height; }
	public int getGuiLeft() { return recipeBook.visible && width >= 379 ? 177 + (width - 176 - 200) / 2 : (width - 176) / 2; }
	public int getGuiTop() { return (height - 166) / 2; }
	public RecipeBookComponent getRecipeBookComponent() { return recipeBook; }
	public static final class RecipeBookComponent { public boolean visible; public boolean isVisible() { return visible; } }
}
