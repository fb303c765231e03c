// Stand-in for Mixin 0.8's CallbackInfo.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
}
