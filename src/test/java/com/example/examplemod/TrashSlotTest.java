/*
 * Drives the mod through Main's text commands and checks the shared menu, the inventory, printed
 * chat lines and rendered frames. Coordinates are GUI pixels of a 640x360 GUI. The panel's 232, 97
 * comes from (640 - 176) / 2 and (360 - 166) / 2, so 241, 240 and 259, 240 fall 1 pixel inside
 * hotbar slots 0 and 1, which are drawn at 240, 239 and 258, 239.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.event.ScreenEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Through the start: the panel is at 232, 97, the trash slot at 405, 237, its H button at 405, 259. */
@ExtendWith(FreshWorld.class)
class TrashSlotTest {
    @Test
    void clickWithCarriedStackTrashesItAndTheSlotDrawsIt(@TempDir Path folder) throws Exception {
        // Both swords fill inventory 0 and 1; the first click picks up slot 0's sword, and 410,
        // 242 is 5 pixels inside the trash slot.
        type("give diamond_sword 1", "give diamond_sword 1", "click 241 240", "click 410 242", "render " + folder.resolve("frame.png"));
        assertTrue(carried().m_41619_());
        BufferedImage frame = ImageIO.read(folder.resolve("frame.png").toFile());
        // Items draw as squares coloured from their id, so the trash slot's pixel matches the
        // second sword still in slot 1.
        assertEquals(frame.getRGB(259, 240), frame.getRGB(410, 242));
    }

    @Test
    void valuableItemsAreRefusedWithoutShift() throws Exception {
        // The sword goes to slot 0 and the rare gem to slot 1; the unshifted trash click prints a
        // chat line and the sword stays carried.
        assertTrue(type("give diamond_sword 1 enchanted", "give gem 1 rare", "click 241 240", "click 410 242").contains("[chat]"));
        assertEquals("diamond_sword", carried().id());
        assertTrue(type("click 259 240", "click 410 242").contains("[chat]"));
        assertEquals("gem", carried().id());
        // Shift trashes the gem, the next click takes the sword back out of slot 1, and shift
        // trashes that too.
        type("click 410 242 shift", "click 259 240", "click 410 242 shift");
        assertTrue(carried().m_41619_() && inventory().m_8020_(1).m_41619_());
    }

    @Test
    void ctrlAlsoClearsStacksOfTheSameItem() throws Exception {
        // Dirt fills slots 0 and 1 and stone slot 2; ctrl empties slot 1 along with the carried
        // dirt.
        type("give dirt 5", "give dirt 3", "give stone 2", "click 241 240", "click 410 242 ctrl");
        assertTrue(carried().m_41619_() && inventory().m_8020_(1).m_41619_());
        assertEquals("stone", inventory().m_8020_(2).id());
    }

    @Test
    void emptyHandedClickBringsTheLastTrashedStackBackOnce() throws Exception {
        type("give dirt 5", "click 241 240", "click 410 242", "click 410 242");
        assertEquals(new ItemStack("dirt", 5, false, Rarity.COMMON), carried());
        // Putting the returned dirt into slot 0 empties the hand, so this second empty click shows
        // nothing comes back again.
        type("click 241 240", "click 410 242");
        assertTrue(carried().m_41619_());
    }

    @Test
    void deleteTrashesTheHoveredSlot() throws Exception {
        // Main scales 241, 240 by the GUI scale of 2 to a mouse position of 482, 480.
        type("give dirt 5", "give stone 1", "delete 241 240");
        assertTrue(inventory().m_8020_(0).m_41619_());
        assertEquals("stone", inventory().m_8020_(1).id());
    }

    @Test
    void historyPanelShowsTheNewestFiveFirstAndKeepsClicksFromTheGame(@TempDir Path folder) throws Exception {
        type("give a 1", "give b 1", "give c 1", "give d 1", "give e 1", "give f 1", "render " + folder.resolve("items.png"));
        for (int slot = 0; slot < 6; slot++) {
            type("click " + (241 + 18 * slot) + " 240", "click 410 242");
        }
        assertTrue(swallowed(405, 259));
        type("render " + folder.resolve("panel.png"));
        BufferedImage items = ImageIO.read(folder.resolve("items.png").toFile());
        BufferedImage panel = ImageIO.read(folder.resolve("panel.png").toFile());
        for (int cell = 0; cell < 5; cell++) {
            // Cell 0 holds f, the last trashed, and cell 4 holds b; a, the sixth back, is not
            // shown.
            assertEquals(items.getRGB(241 + 18 * (5 - cell), 240), panel.getRGB(434 + 20 * cell, 251));
        }
        assertTrue(swallowed(500, 250) && swallowed(410, 242) && swallowed(420, 266));
        assertFalse(swallowed(500, 250));
    }

    @Test
    void serverRefusesSlotsOutsideThePlayersInventory() throws Exception {
        // These clicks move the dirt into menu slot 0, the first crafting cell at panel offset 98,
        // 18, which is outside the 36 inventory stacks.
        type("give dirt 1", "click 241 240", "click 331 116");
        for (int index : new int[] {0, -1, 40}) {
            TrashSlotPlus.CHANNEL.sendToServer(PacketTrashSlot.trashInventorySlot(index));
        }
        assertEquals("dirt", Main.screen.m_6262_().m_38853_(0).m_7993_().id());
    }

    @Test
    void undoWhileCarryingKeepsTheStoredItem() throws Exception {
        type("give dirt 1", "give stone 1", "click 241 240", "click 410 242", "click 259 240");
        TrashSlotPlus.CHANNEL.sendToServer(PacketTrashSlot.undo());
        assertEquals("stone", carried().id());
        // Dropping the stone back and clicking the trash empty-handed still returns the dirt, so
        // the undo did not use it.
        type("click 259 240", "click 410 242");
        assertEquals("dirt", carried().id());
    }

    @Test
    void clicksOnePixelPastTheDrawnSlotOrButtonMiss() throws Exception {
        type("give dirt 1", "click 241 240", "click 425 242", "click 410 257");
        assertEquals("dirt", carried().id());
        assertFalse(swallowed(421, 259));
    }

    /** Types the commands into the start; returns what it printed. */
    private static String type(String... commands) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String command : commands) {
                Main.run(command);
            }
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /** Posts a press and a release at x, y; true when the mod keeps both from the game. */
    private static boolean swallowed(int x, int y) throws Exception {
        // The single & posts the release even when the press is let through.
        return Main.post(new ScreenEvent.MouseButtonPressed.Pre(Main.screen, x, y)).isCanceled()
                & Main.post(new ScreenEvent.MouseButtonReleased.Pre(Main.screen, x, y)).isCanceled();
    }

    private static ItemStack carried() {
        return Main.screen.m_6262_().m_142621_();
    }

    private static Inventory inventory() {
        return Minecraft.m_91087_().f_91074_.m_150109_();
    }
}
