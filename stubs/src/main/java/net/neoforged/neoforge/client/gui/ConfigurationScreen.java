// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import java.util.Objects;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    public ConfigurationScreen(ModContainer container, Screen parent) { this.container = container; }

    /**
     * Sets options by text rather than through widgets as in NeoForge; any value but true sets
     * false.
     */
    public void set(String option, String value) {
        container.configs.stream().map(spec -> spec.values.get(option)).filter(Objects::nonNull).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown option: " + option)).set(Boolean.parseBoolean(value));
    }
}
