// Stand-in for Minecraft's player, on either side.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.attachment.*;

public class Player implements IAttachmentHolder {
	public enum GameType { SURVIVAL, CREATIVE, SPECTATOR }
	public final String name;
	protected Level level;
	public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	protected final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	public GameType gameMode = GameType.SURVIVAL;
	public int experienceLevel;
	private boolean dead;
	public Player(Level level, String name) { this.level = level; this.name = name; containerMenu = inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this); }
	public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), AttachmentType::create); }
	public Level level() { return level; }
	public Inventory getInventory() { return inventory; }
	public Component getDisplayName() { return Component.literal(name); }
	/**
	 * With no health in this stub, only die makes a player not alive.
	 */
	public boolean isAlive() { return !dead; }
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
	public void drop(ItemStack stack, boolean includeThrowerName) { drop(stack, false, includeThrowerName); }
	/**
	 * Drops are only added to level.drops here, and no item entity is spawned.
	 */
	public void drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) { if (!stack.isEmpty()) level.drops.add(stack); }
	public void die() { dead = true; dropEquipment(); }
	protected void dropEquipment() {
		if (!level.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) for (int i = 0; i < inventory.getContainerSize(); i++) {
			ItemStack stack = inventory.getItem(i); inventory.setItem(i, ItemStack.EMPTY);
			if (!EnchantmentHelper.has(stack, EnchantmentEffectComponents.PREVENT_EQUIPMENT_DROP)) drop(stack, true, false);
		}
	}
}
