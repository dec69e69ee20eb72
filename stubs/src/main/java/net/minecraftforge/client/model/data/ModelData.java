// Stand-in for Forge's net.minecraftforge.client.model.data.ModelData (plain, for the stand-in game).
package net.minecraftforge.client.model.data;

/** Extra model data; none is ever carried here. */
public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {}
}
