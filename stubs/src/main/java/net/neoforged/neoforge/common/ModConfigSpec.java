// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.HashMap;

public class ModConfigSpec {
    public final HashMap<String, BooleanValue> values = new HashMap<>();

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) { return this; }
        public BooleanValue define(String path, boolean value) { spec.values.put(path, new BooleanValue(value)); return spec.values.get(path); }
        public ModConfigSpec build() { return spec; }
    }

    public static class BooleanValue {
        private Boolean value;

        BooleanValue(Boolean value) { this.value = value; }
        /**
         * Gives the default at once, where NeoForge throws until the config is loaded.
         */
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
    }
}
