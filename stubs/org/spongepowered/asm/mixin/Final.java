// Stand-in for Mixin 0.8's @Final.
package org.spongepowered.asm.mixin;

public @interface Final {
}
