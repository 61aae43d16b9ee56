// Stand-in for Sable's pose.
package dev.ryanhcode.sable.companion.math;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaterniondc;
import org.joml.Vector3d;

public record Pose3dc(Vec3 position, Quaterniondc orientation) {
    public Vec3 transformPosition(Vec3 local) {
        Vector3d turned = orientation.transform(new Vector3d(local.x, local.y, local.z));
        return new Vec3(turned.x, turned.y, turned.z).add(position);
    }
}
