/*
 * An item whose right-click use opens LivreEcran for the mod id it was built with.
 */
package com.dorredor.livre;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Objet qui ouvre le guide du mod au clic droit.
 */
public class LivreItem extends Item {

    /**
     * Mod id handed to LivreEcran.ouvrir; fixed per item instance.
     */
    private final String mod;

    public LivreItem(Item.Properties proprietes, String mod) {
        super(proprietes.m_41487_(1));
        this.mod = mod;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level niveau, Player joueur, InteractionHand main) {
        // The same f_46443_ flag decides whether the screen opens here and is passed to m_19092_
        // with the stack in the used hand, which is returned as is.
        if (niveau.f_46443_) {
            LivreEcran.ouvrir(mod);
        }
        return InteractionResultHolder.m_19092_(joueur.m_21120_(main), niveau.f_46443_);
    }
}
