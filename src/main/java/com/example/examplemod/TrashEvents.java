/*
 * Adds a trash slot, a history toggle button and a history panel beside the player's inventory
 * screen, and turns clicks and the Delete key there into PacketTrashSlot messages. Positions come
 * from the screen's left and top with fixed offsets, worked out again in the render, press and
 * release handlers. A stack counted as valuable is sent only when InventoryScreen.m_96638_() is
 * true; otherwise a chat warning is shown. The shared static state, lastTrashedItem and
 * TRASH_HISTORY, changes on the client as each message is sent, not from any server reply.
 */
package com.example.examplemod;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = TrashSlotPlus.MOD_ID, value = Dist.CLIENT)
public class TrashEvents {
    /**
     * Caps TRASH_HISTORY and also sets how many boxes drawHistory paints, whether or not they are
     * filled.
     */
    private static final int HISTORY_LIMIT = 5;
    /**
     * Newest first; it lives only on the client and, being static, survives closing and reopening
     * the screen.
     */
    private static final List<ItemStack> TRASH_HISTORY = new ArrayList<>();

    /**
     * Drawn inside the trash slot, and decides whether a click with an empty cursor sends an undo.
     */
    public static ItemStack lastTrashedItem = ItemStack.f_41583_;
    private static boolean historyOpen;

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof InventoryScreen screen)) {
            return;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        // The same offsets appear in both mouse handlers, so moving the slot means changing all
        // three places, or clicks and drawing drift apart.
        int trashX = screen.getGuiLeft() + 173;
        int trashY = screen.getGuiTop() + 140;

        drawTrashSlot(graphics, trashX, trashY);
        drawHistoryButton(graphics, trashX, trashY + 22);

        if (historyOpen) {
            drawHistory(graphics, trashX + 23, trashY);
        }
    }

    @SubscribeEvent
    public static void onMouseButtonPressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof InventoryScreen screen)) {
            return;
        }

        int trashX = screen.getGuiLeft() + 173;
        int trashY = screen.getGuiTop() + 140;
        double mouseX = event.getMouseX();
        double mouseY = event.getMouseY();

        // The history button is checked first; it starts 22 pixels below the slot's top, just
        // under the 20-pixel slot, and is 16 by 8.
        if (isInside(mouseX, mouseY, trashX, trashY + 22, 16, 8)) {
            historyOpen = !historyOpen;
            event.setCanceled(true);
            return;
        }

        // Clicks on the open panel are cancelled but do nothing else, so they do not reach the
        // inventory behind it.
        if (historyOpen && isInside(mouseX, mouseY, trashX + 23, trashY, 108, 30)) {
            event.setCanceled(true);
            return;
        }

        if (!isInside(mouseX, mouseY, trashX, trashY, 20, 20)) {
            return;
        }

        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
        if (localPlayer == null) {
            return;
        }

        ItemStack held = screen.m_6262_().m_142621_();
        if (!held.m_41619_()) {
            // The mass-delete flag sent below is InventoryScreen.m_96637_() at click time.
            if (isValuable(held) && !InventoryScreen.m_96638_()) {
                showProtectionMessage(localPlayer);
            } else {
                recordHistory(held);
                lastTrashedItem = held.m_41777_();
                TrashSlotPlus.CHANNEL.sendToServer(PacketTrashSlot.trashCarried(InventoryScreen.m_96637_()));
            }
        } else if (!lastTrashedItem.m_41619_()) {
            // Clicking the empty-handed trash slot restores the last trashed item
            TrashSlotPlus.CHANNEL.sendToServer(PacketTrashSlot.undo());
            // Cleared straight after sending, without waiting for the server, so the slot shows
            // the trash can icon again.
            lastTrashedItem = ItemStack.f_41583_;
        }

        // Reached for any click inside the slot once a local player exists, whether or not a
        // message was sent, so the screen never treats it as a normal click.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (event.getKeyCode() != GLFW.GLFW_KEY_DELETE) {
            return;
        }

        if (!(event.getScreen() instanceof InventoryScreen screen)) {
            return;
        }

        LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;
        if (localPlayer == null) {
            return;
        }

        Slot slot = findHoveredInventorySlot(screen);
        if (slot == null || !slot.m_6657_()) {
            return;
        }

        ItemStack stack = slot.m_7993_();
        if (isValuable(stack) && !InventoryScreen.m_96638_()) {
            showProtectionMessage(localPlayer);
        } else {
            recordHistory(stack);
            lastTrashedItem = stack.m_41777_();
            // The server receives the slot's position in the menu's slot list and repeats its own
            // checks on it.
            int slotIndex = screen.m_6262_().f_38839_.indexOf(slot);
            TrashSlotPlus.CHANNEL.sendToServer(PacketTrashSlot.trashInventorySlot(slotIndex));
        }

        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        if (!(event.getScreen() instanceof InventoryScreen screen)) {
            return;
        }

        int trashX = screen.getGuiLeft() + 173;
        int trashY = screen.getGuiTop() + 140;
        double mouseX = event.getMouseX();
        double mouseY = event.getMouseY();

        // The 20 by 30 area covers both the slot and the button below it (22 + 8 = 30), so
        // releases that follow the cancelled presses are swallowed too.
        if (isInside(mouseX, mouseY, trashX, trashY, 20, 30)
                || historyOpen && isInside(mouseX, mouseY, trashX + 23, trashY, 108, 30)) {
            event.setCanceled(true);
        }
    }

    private static void drawTrashSlot(GuiGraphics graphics, int x, int y) {
        graphics.m_280509_(x, y, x + 20, y + 20, 0xFF8B8B8B);
        graphics.m_280509_(x + 1, y + 1, x + 19, y + 19, 0xFF252525);

        if (!lastTrashedItem.m_41619_()) {
            graphics.m_280480_(lastTrashedItem, x + 2, y + 2);
            return;
        }

        // Trash can icon drawn from filled rectangles
        graphics.m_280509_(x + 8, y + 2, x + 12, y + 4, 0xFFB9C0C5);
        graphics.m_280509_(x + 5, y + 4, x + 16, y + 6, 0xFFD0D5D8);
        graphics.m_280509_(x + 4, y + 6, x + 17, y + 8, 0xFF747B80);
        graphics.m_280509_(x + 5, y + 8, x + 16, y + 17, 0xFF5B6267);
        graphics.m_280509_(x + 6, y + 8, x + 8, y + 17, 0xFF969EA3);
        graphics.m_280509_(x + 9, y + 8, x + 10, y + 17, 0xFF3A4044);
        graphics.m_280509_(x + 12, y + 8, x + 13, y + 17, 0xFF3A4044);
        graphics.m_280509_(x + 15, y + 8, x + 16, y + 17, 0xFF2E3336);
        graphics.m_280509_(x + 5, y + 17, x + 16, y + 18, 0xFF34393C);
    }

    private static void drawHistoryButton(GuiGraphics graphics, int x, int y) {
        graphics.m_280509_(x, y, x + 16, y + 8, 0xFF252525);
        graphics.m_280509_(x + 1, y + 1, x + 15, y + 7, 0xFF687178);
        graphics.m_280056_(Minecraft.m_91087_().f_91062_, "H", x + 5, y, 0xFFFFFFFF, false);
    }

    private static void drawHistory(GuiGraphics graphics, int x, int y) {
        graphics.m_280509_(x, y, x + 108, y + 30, 0xFF1D1D1D);
        graphics.m_280509_(x + 1, y + 1, x + 107, y + 29, 0xFF4A4A4A);
        graphics.m_280056_(Minecraft.m_91087_().f_91062_, "Historial", x + 4, y + 2, 0xFFFFFFFF, false);

        // Boxes step 20 pixels: box 4 starts at x + 84 and ends at x + 102, inside the 108-wide
        // panel.
        for (int index = 0; index < HISTORY_LIMIT; index++) {
            int slotX = x + 4 + index * 20;
            int slotY = y + 12;
            graphics.m_280509_(slotX, slotY, slotX + 18, slotY + 18, 0xFF202020);
            graphics.m_280509_(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFF777777);
            if (index < TRASH_HISTORY.size()) {
                graphics.m_280480_(TRASH_HISTORY.get(index), slotX + 1, slotY + 1);
            }
        }
    }

    private static void recordHistory(ItemStack stack) {
        // Index 0 is newest; after a sixth insert the size is 6, so the stack at index 5, the
        // oldest, is removed.
        TRASH_HISTORY.add(0, stack.m_41777_());
        if (TRASH_HISTORY.size() > HISTORY_LIMIT) {
            TRASH_HISTORY.remove(TRASH_HISTORY.size() - 1);
        }
    }

    private static Slot findHoveredInventorySlot(InventoryScreen screen) {
        Minecraft minecraft = Minecraft.m_91087_();
        Window window = minecraft.m_91268_();
        // Convert raw window mouse coordinates to GUI-scaled coordinates
        double mouseX = minecraft.f_91067_.m_91589_() * window.m_85445_() / window.m_85443_();
        double mouseY = minecraft.f_91067_.m_91594_() * window.m_85446_() / window.m_85444_();

        for (Slot slot : screen.m_6262_().f_38839_) {
            // Slots of any other container are skipped, since the server accepts only the player's
            // own inventory.
            if (slot.f_40218_ != minecraft.f_91074_.m_150109_()) {
                continue;
            }

            int slotX = screen.getGuiLeft() + slot.f_40220_;
            int slotY = screen.getGuiTop() + slot.f_40221_;
            // The hit box is 16 by 16 at the slot's offset from the screen's left and top; the
            // first hit wins and null means none.
            if (mouseX >= slotX && mouseX < slotX + 16 && mouseY >= slotY && mouseY < slotY + 16) {
                return slot;
            }
        }

        return null;
    }

    private static boolean isInside(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    private static boolean isValuable(ItemStack stack) {
        return stack.m_41793_() || stack.m_41791_() != Rarity.COMMON;
    }

    private static void showProtectionMessage(Player player) {
        player.m_213846_(Component.m_237113_("§c[TrashSlot+] Mantén SHIFT para tirar ítems valiosos o encantados."));
    }
}
