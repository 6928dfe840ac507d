// Stand-in for Minecraft's Level: its difficulty and side, its blocks (unset cells are air), its entities,
// and the server's tick reduced to ticking each mob.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    private final Difficulty difficulty;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    public Level(Difficulty difficulty, boolean clientSide) {
        this.difficulty = difficulty;
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public Difficulty m_46791_() {
        return difficulty;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * Flags are ignored and the result is always true, so no neighbour updates happen, unlike
     * Minecraft.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * dropBlock is ignored, so nothing drops and no sound plays, unlike Minecraft.
     */
    public boolean m_46961_(BlockPos pos, boolean dropBlock) {
        BlockState old = blocks.remove(pos);
        return old != null && !old.m_60795_();
    }

    /**
     * Empty body: unlike Minecraft, no sound is played.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && e.m_20191_().m_82381_(box) && predicate.test(e)).toList();
    }

    public Player m_45930_(Entity from, double distance) {
        Player nearest = null;
        double best = distance * distance;
        for (Entity entity : entities) {
            double dx = entity.m_20185_() - from.m_20185_(), dy = entity.m_20186_() - from.m_20186_(), dz = entity.m_20189_() - from.m_20189_();
            double distanceSquared = dx * dx + dy * dy + dz * dz;
            if (entity instanceof Player player && distanceSquared < best) {
                nearest = player;
                best = distanceSquared;
            }
        }
        return nearest;
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Mob mob) mob.tick();
        }
    }
}
