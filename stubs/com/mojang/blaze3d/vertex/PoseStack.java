// Stand-in for Minecraft 1.20.1's PoseStack (the stack of model matrices).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() { poses.add(new Pose(new Matrix4f(m_85850_().pose), new Matrix3f(m_85850_().normal))); } // pushPose
    public void m_85849_() { poses.removeLast(); } // popPose
    public Pose m_85850_() { return poses.getLast(); } // last
    public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); } // translate

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Matrix4f m_252922_() { return pose; } // pose
        public Matrix3f m_252943_() { return normal; } // normal
    }
}
