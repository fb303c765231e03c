// Stand-in for Mixin 0.8's @Shadow.
package org.spongepowered.asm.mixin;

public @interface Shadow {
}
