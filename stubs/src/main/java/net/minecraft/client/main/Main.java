// Stand-in for the game client: loads a mod by class name, then plays from typed lines.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import dev.ryanhcode.sable.companion.*;
import dev.ryanhcode.sable.companion.math.Pose3dc;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.blocks.BlockInput;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.joml.Quaterniond;

public class Main {
    /**
     * Minecraft's client entry point parses launch options and opens the game. This one builds the
     * mod named by args[0] with a fresh container, registers its handlers and plays standard input
     * line by line. Slash lines run a client command and skip the tick. Any other line, even one
     * that fails, is followed by a pre tick, the queued uses and a post tick.
     */
    public static void main(String[] args) throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        Class<?> modClass = Class.forName(args[0]);
        modClass.getConstructor(ModContainer.class).newInstance(container);
        bus.register(modClass);
        List<KeyMapping> keys = new ArrayList<>();
        bus.post(new RegisterKeyMappingsEvent(keys));
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        bus.post(new RegisterClientCommandsEvent(commands));

        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(new Vec3(0.5, 64, 0.5), new Vec3(1, 0, 0));
        SableCompanion.INSTANCE.subLevels.clear();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split("\\s+");
            try {
                if (line.startsWith("/")) {
                    commands.execute(line.substring(1), new CommandSourceStack());
                    continue;
                }
                Screen.controlDown = line.equals("use ctrl");
                switch (words[0]) {
                    case "block" -> mc.level.blocks.put(pos(words, 1), new BlockInput(words[4]).id());
                    case "player" -> mc.player = new LocalPlayer(vec(words, 1), vec(words, 4).normalize());
                    case "key" -> keys.stream().filter(key -> key.key == Character.toUpperCase(words[1].charAt(0))).forEach(KeyMapping::click);
                    case "use" -> mc.options.keyUse.click();
                    case "config" -> ((ConfigurationScreen) ((IConfigScreenFactory) container.extensionPoints.get(IConfigScreenFactory.class))
                            .createScreen(container, null)).set(words[1], words[2]);
                    case "sublevel" -> SableCompanion.INSTANCE.subLevels.add(new SubLevelAccess(pos(words, 1), pos(words, 4),
                            new Pose3dc(vec(words, 7), new Quaterniond().rotateY(Math.toRadians(Double.parseDouble(words[10]))))));
                    case "render" -> {
                        Vec3 eye = mc.player.getEyePosition(1);
                        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
                            PoseStack poseStack = new PoseStack();
                            poseStack.translate(eye.x, eye.y, eye.z);
                            bus.post(new RenderLevelStageEvent(stage, poseStack, new Camera(eye)));
                        }
                        mc.renderBuffers().bufferSource().endBatch(RenderType.lines());
                    }
                    default -> throw new IllegalArgumentException("Unknown line: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
            bus.post(new ClientTickEvent.Pre());
            while (mc.options.keyUse.consumeClick()) {
                if (mc.player.pick(4.5, 1, false) instanceof BlockHitResult hit && !bus.post(new PlayerInteractEvent.RightClickBlock()).isCanceled()) {
                    System.out.println("Used " + mc.level.getBlock(hit.getBlockPos()) + " at " + hit.getBlockPos().toShortString());
                }
            }
            bus.post(new ClientTickEvent.Post());
        }
    }

    private static BlockPos pos(String[] words, int from) { return BlockPos.containing(vec(words, from)); }

    private static Vec3 vec(String[] words, int from) {
        return new Vec3(Double.parseDouble(words[from]), Double.parseDouble(words[from + 1]), Double.parseDouble(words[from + 2]));
    }
}
