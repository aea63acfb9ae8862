// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    BOOK, COMPASS, PAPER, SIGN_POST, WALL_SIGN;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
