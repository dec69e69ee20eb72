// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager (plain, for the stand-in game).
package net.minecraft.client.resources.model;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/** Models are art: every model asked for is the one blank placeholder cube. */
public class ModelManager {
    public static final BakedModel BLANK = new Blank();

    /** Forge's: the model for a location. */
    public BakedModel getModel(ResourceLocation location) {
        // Every location gives the same blank cube here, whereas Minecraft's gives the baked model
        // for that location, or its missing model when none was baked.
        return BLANK;
    }

    /** Stub member: the unit cube, one white quad per face, over a blank sprite. */
    static final class Blank implements BakedModel {
        private final Map<Direction, List<BakedQuad>> faces = new EnumMap<>(Direction.class);

        Blank() {
            TextureAtlasSprite sprite = new TextureAtlasSprite(new ResourceLocation("minecraft", "textures/atlas/blocks.png"),
                    new ResourceLocation("minecraft", "missingno"));
            for (Direction d : Direction.values()) {
                faces.put(d, List.of(new BakedQuad(face(d), -1, d, sprite, true)));
            }
        }

        @Override
        public List<BakedQuad> getQuads(BlockState state, Direction side, RandomSource random, ModelData data, RenderType type) {
            return side == null ? List.of() : faces.get(side);
        }

        /** The four corners of the face on side d of the cube 0..1, counter-clockwise seen from outside. */
        private static int[] face(Direction d) {
            int sx = d.m_122429_(), sy = d.getStepY(), sz = d.m_122431_();
            float[][] c;
            float[][] uv = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
            if (sx != 0) {
                float x = sx > 0 ? 1 : 0;
                c = sx > 0 ? new float[][] {{x, 1, 1}, {x, 0, 1}, {x, 0, 0}, {x, 1, 0}}
                        : new float[][] {{x, 1, 0}, {x, 0, 0}, {x, 0, 1}, {x, 1, 1}};
            } else if (sy != 0) {
                float y = sy > 0 ? 1 : 0;
                c = sy > 0 ? new float[][] {{0, y, 0}, {0, y, 1}, {1, y, 1}, {1, y, 0}}
                        : new float[][] {{0, y, 1}, {0, y, 0}, {1, y, 0}, {1, y, 1}};
            } else {
                float z = sz > 0 ? 1 : 0;
                c = sz > 0 ? new float[][] {{0, 1, z}, {0, 0, z}, {1, 0, z}, {1, 1, z}}
                        : new float[][] {{1, 1, z}, {1, 0, z}, {0, 0, z}, {0, 1, z}};
            }
            int normal = (sx * 127) & 0xFF | ((sy * 127) & 0xFF) << 8 | ((sz * 127) & 0xFF) << 16;
            int[] d8 = new int[4 * BakedQuad.STRIDE];
            for (int i = 0; i < 4; i++) {
                int o = i * BakedQuad.STRIDE;
                d8[o] = Float.floatToRawIntBits(c[i][0]);
                d8[o + 1] = Float.floatToRawIntBits(c[i][1]);
                d8[o + 2] = Float.floatToRawIntBits(c[i][2]);
                d8[o + 3] = -1;
                d8[o + 4] = Float.floatToRawIntBits(uv[i][0]);
                d8[o + 5] = Float.floatToRawIntBits(uv[i][1]);
                d8[o + 6] = 0;
                d8[o + 7] = normal;
            }
            return d8;
        }
    }
}
