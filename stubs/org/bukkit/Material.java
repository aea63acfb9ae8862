// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only five of Bukkit's materials.
     */
    BOOK, COMPASS, PAPER, SIGN_POST, WALL_SIGN;

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
