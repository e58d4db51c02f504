// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistries {
    /**
     * Plain maps, unlike Forge's IForgeRegistry fields.
     */
    public static final Map<ResourceLocation, net.minecraft.world.item.Item> ITEMS = new HashMap<>();
    public static final Map<ResourceLocation, net.minecraft.sounds.SoundEvent> SOUND_EVENTS = new HashMap<>();
}
