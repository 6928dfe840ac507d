// Stand-in for Minecraft's GoalSelector: keeps each goal with its priority; each tick starts the goals that can be
// used, stops those that can't continue, then ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();
    private final Set<Goal> running = new HashSet<>();

    public void m_25352_(int priority, Goal goal) {
        goals.put(goal, priority);
    }

    public void tick() {
        for (Goal goal : goals.keySet()) {
            if (running.contains(goal)) {
                if (!goal.m_8045_()) running.remove(goal);
            } else if (goal.m_8036_()) {
                // Priorities and flags are ignored, unlike Minecraft.
                running.add(goal);
            }
        }
        for (Goal goal : goals.keySet()) {
            if (running.contains(goal)) goal.m_8037_();
        }
    }
}
