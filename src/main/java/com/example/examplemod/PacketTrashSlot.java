/*
 * Carries trash and undo requests from client to server and applies them to the sending player's
 * menu. A factory picks one of three actions, encode and decode move it over the wire, and handle
 * runs the matching method on the server's work queue. Trashing the carried stack can also clear
 * matching inventory stacks, trashing by index clears one slot of the player's own inventory, and
 * undo puts a stored stack back on the cursor. All three share LAST_TRASHED_ITEMS, which keeps one
 * stack per player, so each new trash replaces what an undo would return.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketTrashSlot {
    private enum Action {
        CARRIED,
        UNDO,
        INVENTORY_SLOT
    }

    /**
     * Keyed by player UUID and holding only the latest stack; being static server state, it
     * outlives any single menu.
     */
    private static final Map<UUID, ItemStack> LAST_TRASHED_ITEMS = new HashMap<>();

    private final Action action;
    private final boolean massDelete;
    private final int slotIndex;

    private PacketTrashSlot(Action action, boolean massDelete, int slotIndex) {
        this.action = action;
        this.massDelete = massDelete;
        this.slotIndex = slotIndex;
    }

    public static PacketTrashSlot trashCarried(boolean massDelete) {
        return new PacketTrashSlot(Action.CARRIED, massDelete, -1);
    }

    public static PacketTrashSlot undo() {
        return new PacketTrashSlot(Action.UNDO, false, -1);
    }

    public static PacketTrashSlot trashInventorySlot(int slotIndex) {
        return new PacketTrashSlot(Action.INVENTORY_SLOT, false, slotIndex);
    }

    /**
     * Field order here must match decode: action, then the boolean, then the int.
     */
    public static void encode(PacketTrashSlot packet, FriendlyByteBuf buffer) {
        buffer.m_130068_(packet.action);
        buffer.writeBoolean(packet.massDelete);
        buffer.writeInt(packet.slotIndex);
    }

    public static PacketTrashSlot decode(FriendlyByteBuf buffer) {
        // Java evaluates constructor arguments left to right, so the reads happen in the order
        // encode wrote them.
        return new PacketTrashSlot(buffer.m_130066_(Action.class), buffer.readBoolean(), buffer.readInt());
    }

    public static void handle(PacketTrashSlot packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The world is changed only inside enqueueWork, not on the network thread, and the packet
        // is marked handled right after queuing; with no sending player the queued work does
        // nothing.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }

            AbstractContainerMenu menu = player.f_36096_;
            if (packet.action == Action.UNDO) {
                restoreLastItem(player, menu);
            } else if (packet.action == Action.CARRIED) {
                trashCarriedItem(player, menu, packet.massDelete);
            } else if (packet.action == Action.INVENTORY_SLOT) {
                trashInventorySlot(player, menu, packet.slotIndex);
            }
        });
        context.setPacketHandled(true);
    }

    private static void restoreLastItem(ServerPlayer player, AbstractContainerMenu menu) {
        ItemStack lastItem = LAST_TRASHED_ITEMS.get(player.m_20148_());
        // Restores only into an empty cursor, so a carried stack is never overwritten. The entry
        // is removed only when the item is restored, so a failed undo keeps it.
        if (lastItem != null && !lastItem.m_41619_() && menu.m_142621_().m_41619_()) {
            LAST_TRASHED_ITEMS.remove(player.m_20148_());
            menu.m_142503_(lastItem);
            menu.m_38946_();
        }
    }

    private static void trashCarriedItem(ServerPlayer player, AbstractContainerMenu menu, boolean massDelete) {
        ItemStack carried = menu.m_142621_();
        if (carried.m_41619_()) {
            return;
        }

        // Stored before the cursor is replaced so that undo can return it; stacks cleared by the
        // mass delete below are not stored.
        LAST_TRASHED_ITEMS.put(player.m_20148_(), carried.m_41777_());
        if (massDelete) {
            // Also clear every inventory stack matching the carried item
            Inventory inventory = player.m_150109_();
            // Each index from 0 up to m_6643_() is tested, so matches anywhere in the inventory
            // are cleared in one pass.
            for (int index = 0; index < inventory.m_6643_(); index++) {
                ItemStack stack = inventory.m_8020_(index);
                if (ItemStack.m_150942_(stack, carried)) {
                    inventory.m_6836_(index, ItemStack.f_41583_);
                }
            }
        }

        menu.m_142503_(ItemStack.f_41583_);
        menu.m_38946_();
    }

    private static void trashInventorySlot(ServerPlayer player, AbstractContainerMenu menu, int slotIndex) {
        // The index comes from the client and is -1 when its slot lookup failed, so anything
        // outside the menu's slot list is dropped.
        if (slotIndex < 0 || slotIndex >= menu.f_38839_.size()) {
            return;
        }

        Slot slot = menu.m_38853_(slotIndex);
        // A slot qualifies only if its container is the sender's own inventory and it passes
        // m_6657_() and m_8010_(player); otherwise nothing is stored or cleared.
        if (slot.f_40218_ != player.m_150109_() || !slot.m_6657_() || !slot.m_8010_(player)) {
            return;
        }

        LAST_TRASHED_ITEMS.put(player.m_20148_(), slot.m_7993_().m_41777_());
        slot.m_5852_(ItemStack.f_41583_);
        slot.m_6654_();
        menu.m_38946_();
    }
}
