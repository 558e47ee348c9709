// Stand-in for the game's server-side player: a name and the experience fields the mod reads and writes.
package net.minecraft;

public class class_3222 {

    private final String name;
    public int field_7520;   // experience level
    public float field_7510; // fraction of the bar towards the next level, 0 to 1
    public int field_7495;   // total points

    public class_3222(String name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }
}
