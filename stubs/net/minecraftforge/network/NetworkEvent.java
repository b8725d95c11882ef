// Stand-in for Forge's network event: the context a message is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        public void enqueueWork(Runnable work) { work.run(); } // at once, standing in for the server thread
        public void setPacketHandled(boolean handled) { }
    }
}
