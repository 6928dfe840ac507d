package ixnefen;

import net.minecraftforge.fml.common.Mod;

/**
 * Declares the mod id that the event subscriber names, so Forge loads the mod and registers it.
 */
@Mod("ixnefen")
public class IxnefenMod {
}
