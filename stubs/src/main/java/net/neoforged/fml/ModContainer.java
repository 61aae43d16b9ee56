// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public final Map<Class<?>, Object> extensionPoints = new HashMap<>();
    public final List<ModConfigSpec> configs = new ArrayList<>();

    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }
    /**
     * The type is ignored and the spec is only listed, where NeoForge builds a ModConfig for it.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.add(spec); }
}
