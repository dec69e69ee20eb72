// Stand-in for the family mod's com.morefood.cuisine.petrin.PetrinBlockEntity (plain, for the stand-in game).
package com.morefood.cuisine.petrin;

import com.morefood.cuisine.Courant;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** The kneader's state: only the getters that are read; no kneader block is stood in. */
public class PetrinBlockEntity extends BlockEntity {
    private final Courant courant = new Courant(10000, this::m_6596_);
    private boolean lot, tourne, pret;
    private String phase = "", contenu = "";
    private int quantite;

    public PetrinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public boolean aUnLot() { return lot; }

    public boolean tourne() { return tourne; }

    public String phase() { return phase; }

    public boolean pret() { return pret; }

    public String contenu() { return contenu; }

    /** In mB. */
    public int quantite() { return quantite; }

    public Courant courant() { return courant; }
}
