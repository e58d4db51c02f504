// Stand-in.
package net.minecraft.world.item;

public enum CreativeModeTab { f_40756_ }
