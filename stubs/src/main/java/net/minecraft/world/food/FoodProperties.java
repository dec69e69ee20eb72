// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties (plain, for the stand-in game).
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;

    FoodProperties(int nutrition, float saturationModifier) { this.nutrition = nutrition; this.saturationModifier = saturationModifier; }

    @Override public String toString() { return "FoodProperties[" + nutrition + ", " + saturationModifier + "]"; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;

        public Builder m_38760_(int n) { this.nutrition = n; return this; }
        public Builder m_38758_(float s) { this.saturationModifier = s; return this; }
        /**
         * Keeps only nutrition and saturation, unlike the game's food properties.
         */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier); }
    }
}
