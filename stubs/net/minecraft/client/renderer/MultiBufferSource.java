// Stand-in for Minecraft 1.20.1's MultiBufferSource: its buffers record each vertex instead of drawing it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, Recorder> buffers = new HashMap<>();

        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new Recorder()); } // getBuffer
    }

    // each vertex as x, y, z through the pose, then red, green, blue, alpha
    class Recorder implements VertexConsumer {
        public final List<float[]> vertices = new ArrayList<>();
        private final Vector3f position = new Vector3f();
        private float[] color;

        public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { pose.transformPosition(x, y, z, position); return this; } // vertex
        public VertexConsumer m_85950_(float red, float green, float blue, float alpha) { color = new float[] {red, green, blue, alpha}; return this; } // color
        /**
         * The normal is dropped here, unlike Minecraft's buffers.
         */
        public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; } // normal
        public void m_5752_() { vertices.add(new float[] {position.x, position.y, position.z, color[0], color[1], color[2], color[3]}); } // endVertex
    }
}
