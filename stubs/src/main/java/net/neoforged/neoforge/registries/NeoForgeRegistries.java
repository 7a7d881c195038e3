// Stand-in for NeoForge's registries.
package net.neoforged.neoforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.attachment.*;

/**
 * A plain mutable insertion-ordered map in this stub, unlike NeoForge, where this field is a
 * Registry.
 */
public class NeoForgeRegistries { public static final Map<ResourceLocation, AttachmentType<?>> ATTACHMENT_TYPES = new LinkedHashMap<>(); }
