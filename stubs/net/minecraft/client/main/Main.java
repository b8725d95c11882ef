// Stand-in for the game's start and Forge's loader: loads the mod, opens the inventory screen of one
// player whose integrated server shares its inventory and menu, and turns typed commands into input.
package net.minecraft.client.main;

import com.example.examplemod.*;
import com.mojang.blaze3d.platform.Window;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.*;
import org.lwjgl.glfw.GLFW;

public class Main {
    public static InventoryScreen screen;

    /**
     * Reads commands from standard input until it ends, where the game's Main parses launch
     * arguments and starts the client.
     */
    public static void main(String[] args) throws Exception {
        setUp();
        Window window = Minecraft.m_91087_().m_91268_();
        System.out.printf("GUI %dx%d, panel left %d, top %d%n", window.m_85445_(), window.m_85446_(), screen.getGuiLeft(), screen.getGuiTop());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            run(line);
        }
    }

    /**
     * Client and server players share one inventory and menu here, whereas the game gives each its
     * own copy, kept in step by packets.
     */
    public static void setUp() {
        new TrashSlotPlus();
        Minecraft minecraft = new Minecraft(new Window(1280, 720, 2));
        Inventory inventory = new Inventory();
        InventoryMenu menu = new InventoryMenu(inventory);
        UUID uuid = UUID.randomUUID();
        for (Player player : List.of(minecraft.f_91074_, minecraft.integratedServerPlayer)) {
            player.uuid = uuid;
            player.inventory = inventory;
            player.f_36096_ = menu;
        }
        screen = new InventoryScreen(minecraft.f_91074_);
    }

    public static void run(String line) throws Exception {
        List<String> words = List.of(line.trim().split(" +"));
        InventoryScreen.shiftDown = words.contains("shift");
        InventoryScreen.controlDown = words.contains("ctrl");
        InventoryMenu menu = screen.m_6262_();
        try {
            switch (words.get(0)) {
                case "give" -> give(words);
                case "click" -> click(Double.parseDouble(words.get(1)), Double.parseDouble(words.get(2)));
                case "delete" -> {
                    Minecraft minecraft = Minecraft.m_91087_();
                    minecraft.f_91067_.x = Double.parseDouble(words.get(1)) * minecraft.m_91268_().guiScale();
                    minecraft.f_91067_.y = Double.parseDouble(words.get(2)) * minecraft.m_91268_().guiScale();
                    post(new ScreenEvent.KeyPressed.Pre(screen, GLFW.GLFW_KEY_DELETE));
                }
                case "render" -> render(words.get(1));
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("usage: give ID COUNT [enchanted] [uncommon|rare|epic] | click X Y [shift] [ctrl] | delete X Y [shift] | render FILE");
            return;
        }
        System.out.println("carried: " + describe(menu.m_142621_()));
        for (int index = 0; index < menu.f_38839_.size(); index++) {
            if (menu.m_38853_(index).m_6657_()) {
                System.out.println("slot " + index + ": " + describe(menu.m_38853_(index).m_7993_()));
            }
        }
    }

    private static void give(List<String> words) {
        Rarity rarity = Arrays.stream(Rarity.values()).filter(each -> words.contains(each.name().toLowerCase())).findFirst().orElse(Rarity.COMMON);
        ItemStack stack = new ItemStack(words.get(1), Integer.parseInt(words.get(2)), words.contains("enchanted"), rarity);
        Inventory inventory = Minecraft.m_91087_().f_91074_.m_150109_();
        for (int index = 0; index < inventory.m_6643_(); index++) {
            if (inventory.m_8020_(index).m_41619_()) {
                inventory.m_6836_(index, stack);
                return;
            }
        }
    }

    /** A left press; unless a handler cancels it, the game swaps the carried stack with the slot's; then the release. */
    private static void click(double x, double y) throws Exception {
        InventoryMenu menu = screen.m_6262_();
        if (!post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y)).isCanceled()) {
            for (Slot slot : menu.f_38839_) {
                double slotX = x - screen.getGuiLeft() - slot.f_40220_, slotY = y - screen.getGuiTop() - slot.f_40221_;
                // A plain swap: the game's click also merges matching stacks and caps counts at
                // the stack limit.
                if (slotX >= 0 && slotX < 16 && slotY >= 0 && slotY < 16) {
                    ItemStack carried = menu.m_142621_();
                    menu.m_142503_(slot.m_7993_());
                    slot.m_5852_(carried);
                }
            }
        }
        post(new ScreenEvent.MouseButtonReleased.Pre(screen, x, y));
    }

    private static void render(String file) throws Exception {
        Window window = Minecraft.m_91087_().m_91268_();
        BufferedImage image = new BufferedImage(window.m_85445_(), window.m_85446_(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphics graphics = new GuiGraphics(image);
        int left = screen.getGuiLeft(), top = screen.getGuiTop();
        graphics.m_280509_(left, top, left + 176, top + 166, 0xFFC6C6C6);
        for (Slot slot : screen.m_6262_().f_38839_) {
            int x = left + slot.f_40220_, y = top + slot.f_40221_;
            graphics.m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
            if (slot.m_6657_()) {
                graphics.m_280480_(slot.m_7993_(), x, y);
            }
        }
        post(new ScreenEvent.Render.Post(screen, graphics));
        ImageIO.write(image, "png", new File(file));
    }

    /** Hands the event to each of the mod's handlers that takes its type. */
    public static <E extends Event> E post(E event) throws Exception {
        // Every matching handler runs, even after one cancels, unlike Forge's bus, which skips
        // canceled events for handlers not set to receive them.
        for (Method handler : TrashEvents.class.getMethods()) {
            if (handler.isAnnotationPresent(SubscribeEvent.class) && handler.getParameterTypes()[0].isInstance(event)) {
                handler.invoke(null, event);
            }
        }
        return event;
    }

    private static String describe(ItemStack stack) {
        return stack.m_41619_() ? "empty" : stack.id() + " x" + stack.count();
    }
}
