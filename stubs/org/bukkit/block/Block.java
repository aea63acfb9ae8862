// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    private final Material type;
    private final Sign state;

    public Block(Material type, Sign state) {
        this.type = type;
        this.state = state;
    }

    public Material getType() { return type; }

    /**
     * Always a Sign, unlike Bukkit's BlockState.
     */
    public Sign getState() { return state; }
}
