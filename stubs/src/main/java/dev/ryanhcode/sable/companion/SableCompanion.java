// Stand-in for Sable's companion API.
package dev.ryanhcode.sable.companion;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();
    public final ArrayList<SubLevelAccess> subLevels = new ArrayList<>();

    public SubLevelAccess getContaining(Level level, BlockPos pos) { return subLevels.stream().filter(subLevel -> subLevel.contains(pos)).findFirst().orElse(null); }
}
