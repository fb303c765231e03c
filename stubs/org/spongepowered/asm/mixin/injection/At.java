// Stand-in for Mixin 0.8's @At.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
