/*
 * Entry point that builds the mod's single network channel and registers PacketTrashSlot on it.
 */
package com.example.examplemod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(TrashSlotPlus.MOD_ID)
public class TrashSlotPlus {
    public static final String MOD_ID = "trashslotplus";

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both version checks accept only "1", so client and server must carry the same string to
     * connect.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public TrashSlotPlus() {
        int packetId = 0;
        CHANNEL.registerMessage(
                packetId++,
                PacketTrashSlot.class,
                PacketTrashSlot::encode,
                PacketTrashSlot::decode,
                PacketTrashSlot::handle
        );
    }
}
