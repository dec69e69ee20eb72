// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (plain, for the stand-in game): the sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    private SoundEvents() {}
    /**
     * Builds each event without registering it, unlike the game, which registers all of its sounds
     * in the sound event registry and declares many more than these.
     */
    private static SoundEvent of(String path) { return new SoundEvent(new ResourceLocation("minecraft", path)); }
    public static final SoundEvent f_11778_ = of("item.bucket.empty");
    public static final SoundEvent f_11784_ = of("block.campfire.crackle");
    public static final SoundEvent f_11874_ = of("item.firecharge.use");
    public static final SoundEvent f_11937_ = of("block.fire.extinguish");
    public static final SoundEvent f_11967_ = of("block.honey_block.place");
    public static final SoundEvent f_11968_ = of("block.honey_block.slide");
    public static final SoundEvent f_12011_ = of("block.iron_trapdoor.close");
    public static final SoundEvent f_12012_ = of("block.iron_trapdoor.open");
    public static final SoundEvent f_12312_ = of("block.piston.extend");
    public static final SoundEvent f_12334_ = of("block.sand.place");
    public static final SoundEvent f_12344_ = of("entity.sheep.shear");
    public static final SoundEvent f_12388_ = of("entity.slime.squish");
    public static final SoundEvent f_12392_ = of("block.slime_block.place");
    public static final SoundEvent f_12444_ = of("block.stone_button.click_on");
    public static final SoundEvent f_12470_ = of("entity.slime.squish_small");
    public static final SoundEvent f_12591_ = of("block.wool.step");
    public static final SoundEvent f_12634_ = of("block.wood.hit");
    public static final SoundEvent f_12635_ = of("block.wood.place");
    public static final SoundEvent f_12642_ = of("block.wool.place");
}
