// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.function.Consumer;

public interface MultiBufferSource {
    class BufferSource {
        private final ArrayList<String> pending = new ArrayList<>();

        public Consumer<String> getBuffer(RenderType type) { return pending::add; }

        /**
         * Flushes every pending box whatever the type, where Minecraft flushes only that type.
         */
        public void endBatch(RenderType type) {
            pending.forEach(box -> System.out.println(box + " depth " + (RenderSystem.depthTest ? "on" : "off")));
            pending.clear();
        }
    }
}
