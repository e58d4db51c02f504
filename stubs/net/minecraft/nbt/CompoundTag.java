// Stand-in.
package net.minecraft.nbt;

/**
 * A HashMap here, unlike Minecraft's CompoundTag, which is no Map.
 */
public class CompoundTag extends java.util.HashMap<String, Object> {
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(get(key)); }
    public void m_128379_(String key, boolean value) { put(key, value); }
}
